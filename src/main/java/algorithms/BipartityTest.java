/*
 * Splits the vertices by the parity of their distance from a seed vertex, then sorts every edge by
 * whether its two ends fall on the same side. initialStep or wholeAlgorithm fill D through
 * getDistance and put the vertices at even distance into chosenV. Edges with exactly one end in
 * chosenV go to declinedE and the rest go to chosenE. nextStep walks E one edge per call with step
 * as the cursor, so initialStep must run first to set D, chosenV and step.
 */
package algorithms;

import structure.myEdge;
import structure.myGraph;

public class BipartityTest extends Algorithm implements AlgorithmInterface
{
	Integer[] V;
	myEdge[] E;
	
	// cyklus je parny, pokial ma ROVNAKU paritu vzdialenosti, ako proti-vrchol
	Integer[] D;
	int step;
	
	public BipartityTest(myGraph g)
	{
		super(g);
		System.out.println("New BipartityTest is made.");
		// V and E hold the graph's vertices and edges in the collections' iteration order; D,
		// chosenV and getVertexNumber all address vertices by their index in V.
		V = new Integer[this.g.getVertexCount()];
		this.g.getGraph().getVertices().toArray(V);
		E = new myEdge[this.g.getEdgeCount()];
		this.g.getGraph().getEdges().toArray(E);
	}

	public void prepare()
	{
		super.prepare();
		g.getVS().repaint();
	}

	@Override
	public void initialStep()
	{
		prepare();
		setDescription(1);
		D = new Integer[g.getVertexCount()];
		for(int i=0;i<g.getVertexCount();i++)
		{
			// A vertex still null was not reached from any earlier seed, so it starts a new search
			// at distance 0; for example, in two separate components the first vertex of each gets
			// 0.
			if(D[i]==null)
				getDistance(i);
			if(D[i]!=null && (D[i] % 2 == 0) )
				chosenV.add(V[i]);
		}
		g.getVS().repaint();
		step=0;
	}

	@Override
	public boolean nextStep()
	{
		// Returns false at once without edges, and once the last edge is checked.
		if(g.getEdgeCount()==0)
			return false;
		currentE.add(E[step]);
		super.waitMove(7);
		currentE.remove(E[step]);
		// Example: ends at distances 0 and 1 put exactly one end in chosenV, so the edge is
		// declined; ends at distances 1 and 3 are both outside chosenV, so the edge goes to
		// chosenE.
		if((chosenV.contains(E[step].getVertex1()) && !chosenV.contains(E[step].getVertex2()))
				|| (chosenV.contains(E[step].getVertex2()) && !chosenV.contains(E[step].getVertex1())))
			declinedE.add(E[step]);
		else
			chosenE.add(E[step]);
		step++;
		if(step < g.getEdgeCount())
			return true;
		else
			return false;
	}

	@Override
	public void finalStep()
	{
		setDescription(3);		
	}
	
	@Override
	public void wholeAlgorithm()
	{
		prepare();
		D = new Integer[g.getVertexCount()];
		int i;
		for(i=0;i<g.getVertexCount();i++)
		{
			if(D[i]==null)
				getDistance(i);
			if(D[i]!=null && (D[i] % 2 == 0) )
				chosenV.add(V[i]);
		}
		for(i=0;i<g.getEdgeCount();i++)
		{
			if((chosenV.contains(E[i].getVertex1()) && !chosenV.contains(E[i].getVertex2()))
					|| (chosenV.contains(E[i].getVertex2()) && !chosenV.contains(E[i].getVertex1())))
				declinedE.add(E[i]);
			else
				chosenE.add(E[i]);
		}
		super.wholeAlgorithm();
	}

	@Override
	public void setDescription(int i)
	{
		if(i==1)
		{
			help = "Jedným zo spôsobov, ako overiť bipartitnosť grafu je, že budeme jeho vrcholy striedavo označovať "
					+ "dvomi rôznymi značkami, podľa parity vzdialenosti od niektorého vrcholu. "
					+ "\r\n\r\n Pokiaľ sa nám podarí podobné označenie, tak vieme, že je graf bipartitný (a máme ho rovno rozdelený do dvoch množín). "
					+ "\r\n\r\n Pokiaľ nie, tak existuje hrana, ktorá ma oba konce rovnakej značky, čo nám hovorí, že existuje v grafe cyklus nepárnej dĺžky a teda nie je bipartitný.";
		} else if(i==2)
		{
			help = "Budeme teda postupne prechádzať jednotlivé hrany, aby sme skontrolovali, či sú ich konce rovnakej značky. "
					+ "Paritu vzdialenosti od niektorého počiatočného vrcholu je možné vypočítať rôzne. V našom prípade sme použili triviálnejšiu verziu Bellman-Fordovho algoritmu, pre jeho jednoduchú implementáciu.";
		} else if(i==3)
		{
			help = "Nakonci máme každý komponent označený číslom jedného z jeho členov.";
		} else
			help = "No description";
		super.setDescription(i);
	}
	
	/**
	 * Seeds D[z] with 0 and runs vertexCount-1 passes over all edges, Bellman-Ford style, so a
	 * shortest path of up to n-1 edges can settle. An edge with both ends null is skipped, and one
	 * known end gives the other end that value plus one. Otherwise the larger end is lowered to
	 * the smaller end plus one. A vertex that no chain of edges reaches keeps null.
	 */
	private void getDistance(int z)
	{
		D[z] = 0;
		for(int i=1;i<g.getVertexCount();i++)
			for(int j=0;j<g.getEdgeCount();j++)
			{
				int v1 = this.getVertexNumber(E[j].getVertex1());
				int v2 = this.getVertexNumber(E[j].getVertex2());
				if(D[v1]==null && D[v2]==null)
					continue;
				if(D[v1]==null)
					D[v1] = D[v2] + 1;
				else if (D[v2]==null)
					D[v2] = D[v1] + 1;
				else if(D[v1] + 1  <  D[v2])
					D[v2] = D[v1] + 1;
				else if(D[v2] + 1  <  D[v1])
					D[v1] = D[v2] + 1;
			}
	}
	
	/**
	 * Linear search of V by value that returns -1 when the value is absent; the equality test
	 * unboxes V[j].
	 */
	public int getVertexNumber(int value)
	{
		for(int j=0; j<g.getVertexCount();j++)
			if(V[j]==value)
				return j;
		return -1;
	}
}
