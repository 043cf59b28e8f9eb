/*
 * Finds articulation vertices by brute force. For each vertex it counts connected components with
 * that vertex's edges ignored and compares the result with the count for the whole graph. The
 * counts come from a union-find over positions in V that is rebuilt on every call. The step path
 * tests one vertex per nextStep with pauses, while wholeAlgorithm tests them all at once; both add
 * each articulation to chosenV, which paints it orange.
 */
package algorithms;

import java.util.ArrayList;

import structure.myGraph;

public class Articulation extends Algorithm implements AlgorithmInterface {
    private int step, defComponent;
    /**
     * Vertex values are copied here once; positions in this array are the indices used by
     * componentCount, C and sizeC.
     */
    private Integer[] V;
    
    /**
     * Union-find parent and tree-size arrays, indexed by position in V.
     */
    private int[] C, sizeC;
    
    public Articulation(myGraph g) {
        super(g);
        System.out.println("New Articulations is made.");
        
        V = new Integer[this.g.getVertexCount()];
        this.g.getGraph().getVertices().toArray(V);
        
        // Baseline count with no vertex skipped.
        defComponent = componentCount(-1);
    }
    
    @Override
    public void prepare() {
        super.prepare();
        g.getVS().repaint();
    }
    
    @Override
    public void initialStep() {
        prepare();
        setDescription(1);
        step = 0;
    }
    
    @Override
    public boolean nextStep() {
        setDescription(2);
        currentV.add(V[step]);
        
        super.waitMove(7);
        
        currentV.remove(V[step]);
        // The skipped vertex still counts as its own singleton component, hence the -1. For the
        // path a-b-c the baseline is 1. Skipping b gives {a},{b},{c}, so 3-1=2>1 and b is an
        // articulation. Skipping a gives {a},{b,c}, so 2-1=1 and a is not.
        int x = componentCount(step)-1;
        if(x>defComponent)
            chosenV.add(V[step]);
        
        super.waitMove(3);
        
        // Returns false after the last position, so each vertex is tested exactly once.
        step++;
        if(step<g.getVertexCount())
            return true;
        else
            return false;
    }
    
    @Override
    public void finalStep() {
        setDescription(3);
    }
    
    @Override
    public void wholeAlgorithm() {
        prepare();
        
        for(int i=0; i<g.getVertexCount(); i++) {
            int x = componentCount(i)-1;
            if(x>defComponent)
                chosenV.add(V[i]);
        }
        
        setDescription(3);
        super.wholeAlgorithm();
    }
    
    /**
     * Linear search; V[j] is unboxed for the comparison, so equal values match.
     */
    public int getVertexNumber(int value) {
        for(int j=0; j<g.getVertexCount(); j++) {
            if(V[j]==value)
                return j;
        }
        return -1;
    }
    
    /**
     * v is a position in V; every edge with an end at v is left out, and -1 leaves none out.
     */
    private int componentCount(int v) {
        C = new int[g.getVertexCount()];
        sizeC = new int[g.getVertexCount()];
        for(int k=0; k<g.getVertexCount(); k++) {
            C[k]=k;
            sizeC[k]=1;
        }
        
        int j,c1,c2;
        for(int i=0; i<g.getVertexCount(); i++) {
            for(Integer w:g.getGraph().getNeighbors(V[i])) {
                j = getVertexNumber(w);
                if((v!=i)&&(v!=j)) {
                    c1 = find(i);
                    c2 = find(j);
                    if(c1!=c2)
                        union(c1,c2);
                }
            }
        }
        
        ArrayList<Integer> CC = new ArrayList<>();
        for(int i=0; i<g.getVertexCount(); i++) {
            int x = find(i);
            if(!CC.contains(x))
                CC.add(x);
        }
        
        return CC.size();
    }
    
    @Override
    public void setDescription(int i) {
        if(i==1)
            help = "Prezrieme všetky vrcholy a zvýrazníme tie, ktoré sú artikuláciami.";
        else if(i==2)
            help = "Pozrieme sa, či je vyznačený vrchol artikuláciou."
                    + " Pokiaľ sa pri jeho vynechaní nezmení počet komponentov, "
                    + "znamená to, že ňou nie je. Pokiaľ sa zmení, jedná sa o artikuláciu.";
        else if(i==3)
            help = "Zvýraznili sme všetky artikulácie.";
        else 
            help = "No description";
        
        super.setDescription(i);
    }
    
    /**
     * Follows parent links to the root without path compression.
     */
    private int find(int v) {
        while(v!=C[v])
            v = C[v];
        return v;
    }
    
    /**
     * Union by size attaches the smaller tree under the larger; on a tie, v's root goes under u's
     * root.
     */
    private void union(int u, int v) {
        int cU = find(u);
        int cV = find(v);
        if(sizeC[cU]<sizeC[cV]) {
            C[cU] = cV;
            sizeC[cV]+=sizeC[cU];
        }
        else {
            C[cV] = cU;
            sizeC[cU]+=sizeC[cV];
        }
    }
}
