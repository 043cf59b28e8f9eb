package algorithms;

import structure.myEdge;
import structure.myGraph;

/**
 * All-pairs shortest paths. In shortPath, -1 means no path is known between the pair.
 */
public class FloydWarshall extends Algorithm implements AlgorithmInterface {
	
	int k, n;
	
	double[][] shortPath; // im creating new matrix which counts lenghts of paths

	Integer[] V; //vertices
	
	public FloydWarshall(myGraph g) {
		super(g);
		n = g.getVertexCount();
		System.out.println("New Floyd-Warshall is made.");
		V = new Integer[n];
		this.g.getGraph().getVertices().toArray(V);
	}
	
	

	@Override
	public void initialStep() {
		prepare();
	
		k = 0;
		
		shortPath = new double[n][n];
		// Direct edge weights seed the matrix. Pairs without an edge start at -1.
		for (int i=0;i<n; i++) {
			for (int j=0; j<n; j++) {
				if (g.getGraph().findEdge(V[i], V[j])!=null)
					shortPath[i][j]=g.getGraph().findEdge(V[i], V[j]).getWeight();
				else shortPath[i][j]=-1;
			}
		}
		// Runs after the edge fill, so the diagonal is 0 even when a vertex has a self-loop.
		for (int i=0;i<n; i++) {
			shortPath[i][i]=0; // ako dlho je cesta medzi tym istym vrcholom -> samozrejme nulova
		}
		setDescription(1);		

	}

	/**
	 * Each call applies one intermediate vertex k to every pair. Returns false once all n vertices
	 * have been used.
	 */
	public boolean nextStep() {
		currentV.clear();
		currentV.add(V[k]);
		for (int i=0; i<n; i++) {
			for (int j=0; j<n; j++) {
				highlightV.add(V[i]);
				highlightV.add(V[j]);
				super.waitMove(5);
				highlightV.clear();
				
				double x =min(shortPath[i][j],shortPath[i][k],shortPath[k][j]); 
				if (shortPath[i][j]!=x) { //so I dont have to look for difference in the matrixes to determine if the path was shorten
					chosenV.add(V[i]);
					chosenV.add(V[j]);
					super.waitMove(8);
				}
				else {
					declinedV.add(V[i]); //if it wasnt possible to shorten path, show the declined vertices
					declinedV.add(V[j]);
				}
				shortPath[i][j]=x;
				
				// The text shows the k of this pass, because k is only incremented after both
				// loops.
				setDescription(2);
				super.waitMove(3);
				declinedV.clear();
				chosenV.clear();
			}
		}
		k++;
		if (k==n)
			return false;
		else return true;
	}
	
	@Override
	public void finalStep() { // shows the final matrix
		setDescription(3);
	}
	
	public void prepare() {
		super.prepare();
		g.getVS().repaint();
	}


	public void wholeAlgorithm() { // runs the whole algorithm at once, no waits
		
		prepare();
		shortPath = new double[n][n]; 
		for (int i=0;i<n; i++) {
			for (int j=0; j<n; j++) {
				if (g.getGraph().findEdge(V[i], V[j])!=null)
					shortPath[i][j]=g.getGraph().findEdge(V[i], V[j]).getWeight();
				else shortPath[i][j]=-1;
			}
		}
		for (int i=0;i<n; i++) {
			shortPath[i][i]=0; 
		}
		k=0;
		while (k < n) {
			for (int i=0; i<n; i++) {
				for (int j=0; j<n; j++) {	
					shortPath[i][j]=min(shortPath[i][j],shortPath[i][k],shortPath[k][j]);
				}
			}
			k++;
		}
		
		setDescription(3);
		super.wholeAlgorithm();
	}
	
	/**
	 * Combines the direct cost a with the path through k (b, then c), treating -1 on either side
	 * as absent. E.g. a=-1, b=2, c=3 gives 5; a=7, b=-1 gives 7.
	 */
	public double min(double a, double b,double c) {  // -1 is representing nonexisting path
		if (a==-1 &&(b==-1||c==-1)) {
			return -1; //if a is -1 and the path through k is missing, the path cant exist
		}
		else if (a!=-1 &&(b==-1||c==-1)) {
			return a; //if the path through k is missing, return a
		}
		else if (a==-1 &&(b!=-1 && c!=-1)) { 
			return b+c; //if it doesnt exist in matrix, but exists between k and it
		}
		else if (a!=-1 && b!=-1 && c!=-1) {
			if (a<=b+c)
				return a;
			else
				return b+c;	
		}
		return 0; //not reached for valid inputs
	}

	@Override
	public void setDescription(int i) {
		if (i == 1)
			help = "Na začiatku vieme len o priamom spojení dvojíc vrcholov hranami. Akékoľvek dlhšie cesty pripadajú v úvahu až počas behu algoritmu.";
		else if (i == 2)
			help = "V každom kroku sa snažíme vylepšiť všetky cesty tým, že ich skusíme viesť cez niektorý z vrcholov. \r\n\r\n V tomto kroku sa snažíme zlepšovať cez vrchol " + k + ".";
		else if (i == 3)
			help = "Vypočítané najkratšie (najlacnejšie) cesty medzi jednotlivými vrcholmi podľa Floyd-Warshalla:";
		else help = "No description";
		
		help = help + "\r\n\r\n";
		
		// shortPath must already be built, so this is only called after the matrix is initialised.
		// Values under 10 get two leading spaces and under 100 one, so 5.0 and 42.0 print as "
		// 5.0" and " 42.0".
		for (int l=0;l < n; l++) {
			help = help + "Vrchol " + V[l] + ": ";
			for (int j=0; j<n; j++) {
				if (shortPath[l][j] == -1)
					help = help + " xX.x | ";
				else {
					if (shortPath[l][j]<10)
						help = help + "  ";
					else if (shortPath[l][j]<100)
						help = help + " ";
					help = help + shortPath[l][j] + " | ";
				}			
			}
			help = help + "\r\n";
		}
	
		super.setDescription(i);
	}
	
	
}
