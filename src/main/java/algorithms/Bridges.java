/*
 * Marks bridges by recounting the connected components with each edge left out in turn. The
 * constructor gets the baseline count by passing an edge with endpoints -1 as the edge to leave
 * out. Any edge whose removal gives a different count goes into chosenE. componentCount rebuilds
 * the union-find arrays C and sizeC from scratch on every call, so find and union only have
 * meaning during that call. nextStep tests one edge per call at index step, which initialStep
 * resets to 0.
 */
package algorithms;

import java.util.ArrayList;

import structure.myEdge;
import structure.myGraph;

public class Bridges extends Algorithm implements AlgorithmInterface
{
	private int[] C; // reprezentant komponentu
	private Integer[] V;
	private myEdge[] E;
	private int[] sizeC; // velkost komponentu
	private int step;
	
	private int defComponent;
	
	public Bridges(myGraph g)
	{
		super(g);
		System.out.println("New Bridges is made.");
		V = new Integer[this.g.getVertexCount()];
		this.g.getGraph().getVertices().toArray(V);
		E = new myEdge[this.g.getEdgeCount()];
		this.g.getGraph().getEdges().toArray(E);
		this.defComponent = componentCount( new myEdge(-1, -1, -1.0) ); // zacneme s nejakou nicotnou hranou ktora nebude zakazana
	}
	
	public void prepare()
	{
		super.prepare();
		g.getVS().repaint();
	}
	
	public void initialStep()
	{
		prepare();
		setDescription(1);
		step=0;
	}
	
	public boolean nextStep()
	{
		setDescription(2);
		if(g.getEdgeCount()==0)
			return false;
		currentE.add(E[step]);
		super.waitMove(7);
		currentE.remove(E[step]);
		
		// Example: on the path a-b-c the baseline is 1; leaving out a-b gives {a} and {b,c}, a
		// count of 2, so a-b is marked as a bridge.
		int x = componentCount( E[step] );
		if( x != this.defComponent )
			chosenE.add(E[step]);
		
		super.waitMove(3);
		step++;
		
		if(step < g.getEdgeCount())
			return true;
		else
			return false;
	}
	
	public void finalStep()
	{
		setDescription(3);
	}
	
	public void wholeAlgorithm()
	{
		prepare();
		for(int i=0;i<g.getEdgeCount();i++)
		{
			int x = componentCount( E[i] );
			if( x != this.defComponent )
				chosenE.add(E[i]);
		}
		setDescription(3);
		super.wholeAlgorithm();
	}
	
	public int getVertexNumber(int value)
	{
		for(int j=0; j<g.getVertexCount();j++)
			if(V[j]==value)
				return j;
		return -1;
	}
	
	private int componentCount(myEdge e)
	{
		this.C = new int[g.getVertexCount()];
		this.sizeC = new int[g.getVertexCount()];
		for(int k=0;k<g.getVertexCount();k++)
		{
			C[k]=k;
			sizeC[k]=1;
		}
		int j;
		for(int i=0;i<g.getVertexCount();i++)
		{
			// Each undirected edge is met from both of its ends as the neighbour lists are
			// scanned; the second time, both ends are already in one component and the edge is
			// skipped.
			for(int jI: g.getGraph().getNeighbors(V[i]))
			{
				j = this.getVertexNumber(jI);
				
				// Both orientations are compared because the edge's stored endpoints need not be
				// in the order the scan meets them.
				if( (e.getVertex1() == V[i] && e.getVertex2() == V[j]) 
						|| (e.getVertex1() == V[j] && e.getVertex2() == V[i]) )
					continue; //teda doleziet nepustame takze preskakujeme
				
				int c1 = find(i);
				int c2 = find(j);
				if(c1 == c2) // je v tom istom komponente
					continue;
				union(c1,c2);
			}
		}
		// zistime pocet roznych komponentov
		ArrayList<Integer> CC = new ArrayList<Integer>();
		// Collects the distinct roots, so their number is the component count; with zero vertices
		// the count is 0.
		for(int i=0;i<g.getVertexCount();i++)
		{
			int x = find(i);
			if(! CC.contains(x) )
				CC.add(x);
		}
		return CC.size();
	}

	@Override
	public void setDescription(int i)
	{
		if(i==1)
		{
			help = "Prezrieme všetky hrany a zvýrazníme tie, ktoré sú mostami.";
		} else if(i==2)
		{
			help = "Pozrieme sa, či je vyznačená hrana mostom. Pokiaľ sa pri jej vynechaní nezmení počet komponentov, znamená to, že nie je mostom."
					+ " Pokiaľ sa zmení, jedná sa o most.";
		} else if(i==3)
		{
			help = "Zvýraznili sme všetky mosty.";
		} else
			help = "No description";
		super.setDescription(i);
	}
	
	/**
	 * Follows parent links to the root without compressing the path; union by size keeps the
	 * chains short.
	 */
	private int find(int v)  
	{
	    while (v != C[v]) 
		v = C[v];
	    return v;
	}
	
	private void union(int u, int v)
	{
	    int cU=find(u); // representative komponentu U
	    int cV=find(v);
	    // The smaller tree hangs under the larger one; on a tie cV goes under cU, so the root of
	    // the first argument wins.
	    if(sizeC[cU]<sizeC[cV])		// presun mensieho komponentu U do vacsieho V
	    {
	    	C[cU] = cV;
	    	sizeC[cV] += sizeC[cU];
	    } else
	    {
	    	C[cV] = cU;
	    	sizeC[cU] += sizeC[cV];
	    }
	}
}
