/*
 * Runs Dijkstra's single-source shortest-path search on the graph held by the base class, either
 * stepwise with highlighted vertices and pauses or all at once. The constructor copies the vertex
 * ids into V and finds the start vertex's index. prepare must run before any step, because it
 * allocates the distance array D and installs a label transformer that shows each vertex's current
 * distance. initialStep seeds D, nextStep is repeated while it returns true, and finalStep sets
 * the closing text. Meeting a negative edge weight sets negativeEdge, which ends the stepping.
 */
package algorithms;

import org.apache.commons.collections15.Transformer;

import structure.myEdge;
import structure.myGraph;

public class Dijkstra extends Algorithm implements AlgorithmInterface  {
	

	private int min, i;
	
	/**
	 * D[i] is the tentative distance to V[i]; null means no path has been found yet.
	 */
	private Double[] D;
	
	private Integer[] V;

	private boolean negativeEdge;
	
	private int startingV;
	
	private class vertexLabelTransformer implements Transformer<Integer, String> {
        public String transform(Integer v) {
        	String s = "";
        	for (int i=0; i < g.getVertexCount(); i++) {
        		// The vertex's index is found by scanning V, and a vertex whose distance is still
        		// null keeps the empty label.
        		if (V[i] == v && D[i]!=null)
        			s = D[i].toString();
        	}
			return s;
        }
	}
	
	public Dijkstra(myGraph g,int start) {
		super(g, start);
		System.out.println("New Dijkstra is made.");
		
		V = new Integer[g.getVertexCount()];
		g.getGraph().getVertices().toArray(V);
		// This is -1 when the start vertex is not among the copied vertices.
		startingV = getVertexNumber(startVertex);
	}

	public void prepare() {
		super.prepare();

		D = new Double[g.getVertexCount()];
		
		g.setVertexTransformer(new vertexLabelTransformer());
		negativeEdge = false;
		g.getVS().repaint();
	}
	
	@Override
	public void initialStep() {
		prepare();
		
		setDescription(1);
		super.waitMove(10);
		chosenV.add(V[startingV]);
		D[startingV]=0.0;
		for (int i=0; i<D.length; i++) {
			// Only direct edges from the start seed D; every other entry stays null until it is
			// relaxed. For example, an edge from the start with weight 3 gives D[i]=3.0.
			if (i!=startingV && g.getGraph().findEdge(V[startingV], V[i])!=null) {
				highlightV.add(V[i]);
				super.waitMove(10);
				D[i] = g.getGraph().findEdge(V[startingV], V[i]).getWeight();
				highlightV.remove(V[i]);
				if ( g.getGraph().findEdge(V[startingV], V[i]).getWeight() < 0 )
					negativeEdge = true;
			}
		}
		min=0;
		super.waitMove(20);
	}

	
	public boolean nextStep() {
		if (negativeEdge) {
			//ak sa vyskytla negativna hrana, tak odstupujem
			setDescription(4);
			return false;
		}
		setDescription(2);

		// -1 marks "no candidate yet". The scan keeps the unchosen index with the smallest
		// non-null distance; because the comparison is strict, ties keep the earlier index.
		min = -1;
		for (i=0;i<D.length; i++) {
			if (i!=startingV) {
				highlightV.add(V[i]);
				super.waitMove(10);
				if (! chosenV.contains(V[i]) && D[i]!=null) {
					if (min==-1) {
						min=i;
						currentV.add(V[min]);
					}
					else if (D[min]>D[i]) {
						currentV.remove(V[min]);
						min=i;
						currentV.add(V[min]);
					}
				}
				highlightV.remove(V[i]);
			}
		}
		
		//examine neighbours of new node
		if (min!=-1) {	
			currentV.remove(V[min]);
			chosenV.add(V[min]);
			super.waitMove(20);
			for (i=0; i<D.length; i++) {
				// This relaxes through the newly chosen vertex, using the edge returned by
				// findEdge(V[i], V[min]). For example, with D[min]=2.0, weight 4 and D[i]=7.0,
				// D[i] becomes 6.0.
				if (g.getGraph().findEdge(V[i], V[min])!=null) { // podla touhoto podmienky skumam suseda
					if ( !chosenV.contains(V[i]) ) { // ak tento vrchol este nie je vybrany
						if (D[i]==null) {
							if (D[min]==null)
								D[i] =  g.getGraph().findEdge(V[i], V[min]).getWeight();
							else
								D[i] = D[min] + g.getGraph().findEdge(V[i], V[min]).getWeight();
						}
						else {
							if (D[min]==null) {
								if (g.getGraph().findEdge(V[i], V[min]).getWeight()<D[i])
									D[i] =  g.getGraph().findEdge(V[i], V[min]).getWeight();
							}
							else {
								if (D[i]>D[min] + g.getGraph().findEdge(V[i], V[min]).getWeight())
									D[i] = D[min] + g.getGraph().findEdge(V[i], V[min]).getWeight();	
							}
						}
					}
				}
				// The weight is checked after relaxing, so D[i] may already hold a sum that
				// includes the negative edge when stepping stops.
				if ((g.getGraph().findEdge(V[i], V[min])!=null) && g.getGraph().findEdge(V[i], V[min]).getWeight() < 0) {
					negativeEdge = true; // zaznamenam zapornu hranu
					setDescription(4);
					return false; // odstupim a hlasim, ze sa vyskytla.
				}
			}
		}
		// Another step is requested only if a vertex was chosen in this step and some vertices are
		// still unchosen.
		if (min != -1 && chosenV.size()!=g.getVertexCount())  
			return true;
		else return false;
	}

	
	@Override
	public void finalStep() {
		if (negativeEdge) // ak sa vyskytla zaporna hrana, smutny koniec algoritmu
			setDescription(5);
		else setDescription(3);
	}
	
	public void setDescription(int i) {
		if (i == 1)
			help = "Na začiatku berieme do úvahy ako 'dostupné' len tie vrcholy, ktoré sú priamo spojené s počiatočným vrcholom.";
		else if (i == 2)
			help = "V každom kroku pridáme do vyznačenej množiny ďalší vrchol a prerátame vzdialenosti všetkých nepridaných vrcholov tak, že sa ich pokúsime spojiť cez novopridaný vrchol.";
		else if (i == 3)
			help = "Týmto spôsobom 'pažravo' vypočítame najlacnejšie cesty do všetkých vrcholov.";
		else if (i == 4)
			help = "Natrafili sme na zápornú hranu. To nám naznačuje,že v tomto grafe nemá význam skúšať aplikovať Dijkstrov algoritmus.";
		else if (i == 5)
			help = "Teda sme náš problém nevyriešili, avšak môžeme vyskúšať použiť Bellman-Fordov algoritmus ktorý dokáže pracovať aj so zápornými hranami za predpokladu, že graf neobsahuje záporný cyklus.";
		else if (i == 6)
			help = "Natrafili sme na zápornú hranu. To nám naznačuje,že v tomto grafe nemá význam skúšať aplikovať Dijkstrov algoritmus. \r\n\r\n" +
					"Teda sme náš problém nevyriešili, avšak môžeme vyskúšať použiť Bellman-Fordov algoritmus ktorý dokáže pracovať aj so zápornými hranami za predpokladu, že graf neobsahuje záporný cyklus.";
				else help = "No description";
		super.setDescription(i);
	}
	
	@Override
	public void wholeAlgorithm() { //the same as normal algorithm, just without time delay, without showing steps and to the end
		prepare();

		chosenV.add(V[startingV]);
		D[startingV]=0.0;
		for (i=0; i<D.length; i++) {
			if (i!=startingV && g.getGraph().findEdge(V[startingV], V[i])!=null)
				D[i] = g.getGraph().findEdge(V[startingV], V[i]).getWeight();
			}			
		g.getVS().getRenderContext().setVertexLabelTransformer( new vertexLabelTransformer() );
		
		min=0;
		// This loop uses the same stopping rule as nextStep. Here, though, a negative edge only
		// sets the flag and text 6, and the loop keeps going.
		while (min!=-1 && chosenV.size()!=g.getVertexCount()) {
			min=-1;
			for (i=0;i<D.length; i++) {
				if (i!=startingV && !chosenV.contains(V[i]) && D[i]!=null) {
					if (min==-1)
						min=i;
					else if (D[min]>D[i])
						min=i;
				}
			}
			if (min!=-1) {	
				chosenV.add(V[min]);
				for (i=0; i<D.length; i++) {
					if (g.getGraph().findEdge(V[i], V[min])!=null && !chosenV.contains(V[i])) {
						if (D[i]==null) {
							if (D[min]==null)
								D[i] =  g.getGraph().findEdge(V[i], V[min]).getWeight();
							else
								D[i] = D[min] + g.getGraph().findEdge(V[i], V[min]).getWeight();
						}
						else {
							if (D[min]==null) {
								if (g.getGraph().findEdge(V[i], V[min]).getWeight()<D[i])
									D[i] =  g.getGraph().findEdge(V[i], V[min]).getWeight();
							}
							else {
								if (D[i]>D[min] + g.getGraph().findEdge(V[i], V[min]).getWeight())
									D[i] = D[min] + g.getGraph().findEdge(V[i], V[min]).getWeight();	
							}
						}
					}
					if ((g.getGraph().findEdge(V[i], V[min])!=null) && g.getGraph().findEdge(V[i], V[min]).getWeight() < 0) {
						negativeEdge = true; // zaznamenam zapornu hranu
						setDescription(6);
						
					}
				}
			}
		}
		super.wholeAlgorithm();
	}
	
	
	/**
	 * A linear search that maps a vertex id to its index in V, or returns -1 if the id is absent.
	 */
	public int getVertexNumber(int value) {
		for (int j=0; j<g.getVertexCount(); j++)
			if (V[j] == value)
				return j;
		return -1;
		
	}
}
