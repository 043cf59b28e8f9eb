/*
 * Computes shortest distances from a start vertex by repeated relaxation over all edges and shows
 * them as vertex labels. Distances D and predecessors preV are indexed by position in V. Each edge
 * is relaxed in whichever direction lowers a distance, so edges act as undirected. The step path
 * does one pass over E per nextStep with the current edge highlighted, and finalStep then scans
 * once more for a negative cycle; wholeAlgorithm does the same without pauses. When a cycle is
 * found, every label becomes "-".
 */
package algorithms;

import org.apache.commons.collections15.Transformer;

import structure.myEdge;
import structure.myGraph;

public class BellmanFord extends Algorithm implements AlgorithmInterface {
    private int i, startingV;
    /**
     * Set by the final scan; while true, every label reads "-".
     */
    private boolean negativeCycle;
    
    private myEdge[] E;
    private Integer[] V;
    /**
     * Distance per vertex position; null means not reached yet, and such a vertex gets an empty
     * label.
     */
    private Double[] D;
    /**
     * Position of the predecessor on the best path found so far.
     */
    private int[] preV;   
       
    private class vertexLabelTransformer implements Transformer<Integer,String> {
        @Override
        public String transform(Integer v) {
            String s = "";
            int i = getVertexNumber(v);
            if(D[i]!=null) {
                s = Double.toString(D[i]);
            }
            if(negativeCycle)
                s = "-";
            return s;
        }
    }
    
    public BellmanFord(myGraph g, int start) {
        super(g, start);
        System.out.println("New Bellman-Ford is made.");
        
        V = new Integer[this.g.getVertexCount()];
        this.g.getGraph().getVertices().toArray(V);
        E = new myEdge[this.g.getEdgeCount()];
        this.g.getGraph().getEdges().toArray(E);
        
        // The super constructor already replaced an unknown start, so this lookup finds a
        // position.
        startingV = getVertexNumber(startVertex);
    }
    
    @Override
    public void prepare() {
        super.prepare();
        negativeCycle = false;
        D = new Double[g.getVertexCount()];
        preV = new int[g.getVertexCount()];
        
        // Replaces the default labels, so each repaint shows the current D values.
        g.setVertexTransformer(new vertexLabelTransformer());
        g.getVS().repaint();
    }
    
    @Override
    public void initialStep() {
        prepare();
        
        chosenV.add(V[startingV]);
        D[startingV] = 0.0;
        preV[startingV] = startingV;
        // Pass counter: nextStep raises it and stops once it reaches the vertex count. For n of
        // two or more vertices this gives n-1 passes, for example 3 for 4 vertices, while a single
        // vertex still gets one pass.
        i = 1;
        setDescription(1);
    }
    
    @Override
    public boolean nextStep() {
        setDescription(2);
        for(int j=0; j<g.getEdgeCount(); j++) {
            // Pinned at 0 before every edge, so no relaxation can lower the start's own distance.
            D[startingV] = 0.0;
            preV[startingV] = startingV;
            
            highlightE.add(E[j]);
            // Each edge stays highlighted for 2 s while it is compared.
            super.waitMove(20);
            
            int v1 = getVertexNumber(E[j].getVertex1());
            int v2 = getVertexNumber(E[j].getVertex2());
            double e = E[j].getWeight();
                
            // An edge with neither end reached is skipped in this pass.
            if((D[v1]!=null)||(D[v2]!=null)) {
                if(D[v1]==null) {
                    D[v1] = D[v2]+e;
                    preV[v1] = v2;
                }
                else if(D[v2]==null) {
                    D[v2] = D[v1]+e;
                    preV[v2] = v1;
                }
                else if((D[v1]+e<D[v2])&&(preV[v1]!=v2)) {
                    D[v2] = D[v1]+e;
                    preV[v2] = v1;
                }
                else if((D[v2]+e<D[v1])&&(preV[v2]!=v1)) {
                    D[v1] = D[v2]+e;
                    preV[v1] = v2;
                }
            }
            
            highlightE.remove(E[j]);
        }
        
        i++;
        if(i<g.getVertexCount())
            return true;
        else
            return false;
    }
    
    @Override
    public void finalStep() {
        for(int j=0; j<g.getEdgeCount(); j++) {
            int v1 = getVertexNumber(E[j].getVertex1());
            int v2 = getVertexNumber(E[j].getVertex2());
            double e = E[j].getWeight();
                
            if((D[v1]!=null)&&(D[v2]!=null)) {
                // && binds tighter than ||, so a cycle is reported when either direction could
                // still relax under the same predecessor rule the passes use; edges with an
                // unreached end are ignored.
                if((D[v1] + e < D[v2])&&(preV[v1] != v2)||(D[v2] + e < D[v1])&&(preV[v2] != v1)) {
                    negativeCycle = true;
                }
            }
        }
        g.getVS().repaint();
        setDescription(3);
    }
    
    /**
     * Stage 3 appends one of two endings depending on negativeCycle, so it must be called after
     * the final scan.
     */
    @Override
    public void setDescription(int i) {
        if(i==1)
            help = "Podľa Bellman-Fordovho algoritmu sa zameriame na fakt, "
                    + "že každá cesta medzi dvoma vrcholmi "
                    + "môže viesť cez nanajvýš všetky ostatné vrcholy."
                    + "Preto v každom kroku budeme skúšať predĺžiť potenciálne "
                    + "cesty o ďalšiu hranu,pokiaľ to bude viesť k zníženiu ceny danej cesty. "
                    + "Treba poznamenať, že algoritmus nefunguje pre grafy "
                    + "obsahujúce nepárny cyklus. Táto podmienka sa však "
                    + "overuje až na konci algoritmu.";
        else if(i==2)
            help = "V každom kroku prejdeme cez všetky hrany, a pokiaľ "
                    + "by mali vylepšiť najkratšiu cestu k niektorému z ich "
                    + "krajných vrcholov, upravíme podľa toho vypočítané hodnoty.";
        else if(i==3) {
            help = "Na záver overíme existenciu záporných cyklov v grafe. "
                    + "Zaujímajú nás konkrétne také cykly, ktoré neprechádzajú "
                    + "cez náš počiatočný vrchol, pretože cyklenie cez neho vieme "
                    + "jednoducho obmedziť tým, že má pevne stanovenú svoju vlastnú - "
                    + "nulovú - vzdialenosť. \r\n" + "\r\n";
            if(negativeCycle)
                help+="V tomto prípade sa záporný cyklus "
                        + "v tomto grafe nachádza, a teda sú vypočítané hodnotý nerelevantné a nekorektné.";
            else
                help+="V tomto grafe sa ale záporný cyklus nenachádza, a teda "
                        + "sú výsledné hodnoty korektné.";
        }
        else 
            help = "No description";
        
        super.setDescription(i);
    }
    
    @Override
    public void wholeAlgorithm() {
        prepare();
        
        chosenV.add(V[startingV]);
        D[startingV] = 0.0;
        preV[startingV] = startingV;
        i = 1;
        // Gives the same pass count as the step path for two or more vertices.
        while(i < g.getVertexCount()) {
            for(int j=0; j<g.getEdgeCount(); j++) {
                D[startingV] = 0.0;
                preV[startingV] = startingV;
                
                int v1 = getVertexNumber(E[j].getVertex1());
                int v2 = getVertexNumber(E[j].getVertex2());
                double e = E[j].getWeight();
                
                if((D[v1]!=null)||(D[v2]!=null)) {
                    if(D[v1]==null) {
                        D[v1] = D[v2]+e;
                        preV[v1] = v2;
                    }
                    else if(D[v2]==null) {
                        D[v2] = D[v1]+e;
                        preV[v2] = v1;
                    }
                    else if((D[v1]+e<D[v2])&&(preV[v1]!=v2)) {
                        D[v2] = D[v1]+e;
                        preV[v2] = v1;
                    }
                    else if((D[v2]+e<D[v1])&&(preV[v2]!=v1)) {
                        D[v1] = D[v2]+e;
                        preV[v1] = v2;
                    }
                }
            }
            
            i++;
        }
        
        // Same negative-cycle scan as in finalStep.
        for(int j=0; j<g.getEdgeCount(); j++) {
            int v1 = getVertexNumber(E[j].getVertex1());
            int v2 = getVertexNumber(E[j].getVertex2());
            double e = E[j].getWeight();
                
            if((D[v1]!=null)&&(D[v2]!=null)) {
                if((D[v1] + e < D[v2])&&(preV[v1] != v2)||(D[v2] + e < D[v1])&&(preV[v2] != v1)) {
                    negativeCycle = true;
                }
            }
        }
        
        g.getVS().repaint();
        setDescription(3);
        super.wholeAlgorithm();
    }
    
    /**
     * Linear search from a vertex value to its position in V, or -1 if the value is absent.
     */
    public int getVertexNumber(int value) {
        for(int j=0; j<g.getVertexCount(); j++) {
            if(V[j]==value)
                return j;
        }
        return -1;
    }
}
