package algorithms;

import java.util.Arrays;

import structure.edgeComparator;
import structure.myEdge;
import structure.myGraph;

/**
 * Builds a minimum spanning forest by scanning the edges in sorted order. An edge is kept only if
 * it joins two different components.
 */
public class Kruskal  extends Algorithm implements AlgorithmInterface {
	
	private int[] C, sizeC;
	
	private myEdge[] E;  // sorted edges
	private Integer[] V;
	
	private int step = 0;
	
	public Kruskal(myGraph g) {
		super(g);
		System.out.println("New Kruskal is made.");
		E = new myEdge[g.getEdgeCount()];
		g.getGraph().getEdges().toArray(E);
		
		// E and V are captured once here. prepare only resets the component sets.
		Arrays.sort(E, new edgeComparator());

		
		V = new Integer[g.getVertexCount()]; // I need getVertexNumber to work with this array
		g.getGraph().getVertices().toArray(V);
	}

	public void prepare() {
		super.prepare();

		g.getVS().repaint();
		// Disjoint-set forest: C[i] is the parent of vertex index i, and i is a root when C[i]==i.
		// Every vertex starts as its own component of size 1.
		C = new int[g.getVertexCount()]; //sets of vertices
		sizeC = new int[g.getVertexCount()]; // sizeC[i] je velkost C[i]
		for (int i=0; i<g.getVertexCount(); i++) {
			C[i]=i;
			sizeC[i]=1;
		}
	}
	

	@Override
	public void initialStep() {
		prepare();
		setDescription(1);
		step=0;
	}

	
	/**
	 * Handles one edge per call. Returns false after the last edge, or at once without edges, so
	 * finalStep follows.
	 */
	public boolean nextStep() {
	setDescription(2);
	if (g.getEdgeCount() == 0)
		return false;
	currentE.add(E[step]);
		super.waitMove(10);
	int c1 = find( getVertexNumber( E[step].getVertex1() ) );
	int c2 = find( getVertexNumber( E[step].getVertex2() ) );
	currentE.remove(E[step]);
	if (c1 != c2) { // koncove vrcholy su v roznych komponentoch
		chosenE.add(E[step]); //picnem si ju tak isto ako myEdge aj do vybranych
		union(c1,c2); // a zjednotim si tie sety (pripadne aj sucty)
	}
	else
		declinedE.add(E[step]);
	
	super.waitMove(5);
	step++;
	if (step < g.getEdgeCount())
		return true; // medzicrok algoritmu, treba zopakovat nextStep
	else return false; // posledny krok, nasleduje finalStep
	}
	
	@Override
	public void finalStep() {
		setDescription(3);
	}
	
	@Override
	public void wholeAlgorithm() {
		prepare();
		
		for (int i=0; i<g.getEdgeCount(); i++) { //This is the core algorithm
			int c1 = find( getVertexNumber( E[i].getVertex1() ) );
			int c2 = find( getVertexNumber( E[i].getVertex2() ) );
			if (c1 != c2) {
				chosenE.add(E[i]);
				union(c1,c2);
			}
			else
				declinedE.add(E[i]);
		}
		
		setDescription(3);
		super.wholeAlgorithm();
	}


	
	public void setDescription(int i) {
		if (i == 1)
			help = "Postupujeme postupne po hranách podľa ich ceny,od najnižšej po najvyššiu.";
		else if (i == 2)
			help = "Pridávame vždy tú najlacnejšiu hranu,ktorá ešte nevytvorí cyklus.";
		else if (i == 3)
			help = "Kým neprídeme na koniec zoznamu hrán. Pokiaľ bol pôvodný graf súvislý, tak sme dostali jeho najlacnejšiu kostru. Inak sme dostali les najlacnejších kostier jeho komponentov súvislosti.";	
		else help = "No description";
		super.setDescription(i);
	}


//pomocne funkcie:
	
 public int getVertexNumber(int value) {
		for (int j=0; j<g.getVertexCount(); j++)
			if (V[j] == value)
				return j;
			return -1;
	}
 
 /**
  * Follows parent links up to the root. There is no path compression; union by size keeps the
  * trees shallow.
  */
 private int find(int v){
	    while(v != C[v])
	    	v = C[v];
	    return v;
	}

 /**
  * Hangs the smaller tree's root under the larger one and adds its size. When the sizes are equal,
  * v's root goes under u's.
  */
 private void union(int u, int  v)
	  {
	    int cU = find(u);
	    int cV = find(v);
	    if(sizeC[cU] < sizeC[cV])
	    {
	      C[cU] = cV;
	      sizeC[cV] = sizeC[cV] + sizeC[cU];

	    }
	    else
	    {
	      C[cV] = cU;
	      sizeC[cU] = sizeC[cU] + sizeC[cV];
	    }
	  }
}
