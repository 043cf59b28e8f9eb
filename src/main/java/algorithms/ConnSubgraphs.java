/*
 * Groups the vertices into connected components with a union-find over indices into V and labels
 * each vertex with the value of its component's root. prepare puts every vertex back in its own
 * component and installs the label transformer. The transformer reads C on each repaint, so
 * prepare must run before any drawing. nextStep handles the vertex at index step, merging it with
 * each neighbour that is in another component and highlighting that neighbour. wholeAlgorithm does
 * the same for all vertices without pauses.
 */
package algorithms;

import org.apache.commons.collections15.Transformer;

import structure.myGraph;

public class ConnSubgraphs extends Algorithm implements AlgorithmInterface
{
	int[] C; // reprezentant komponentu
	Integer[] V;
	int[] sizeC; // velkost komponentu
	int step;
	
	private class vertexLabelTransformer implements Transformer<Integer,String> {
        public String transform(Integer v)
        {
        	// Maps the vertex to its index, then to its root index, and prints the root's vertex
        	// value.
        	int x = find( getVertexNumber(v) );
        	return Integer.toString(V[x]);
        }
	}
	
	public ConnSubgraphs(myGraph g)
	{
		super(g);
		System.out.println("New Components is made.");
		V = new Integer[this.g.getVertexCount()];
		this.g.getGraph().getVertices().toArray(V);
	}

	public void prepare()
	{
		super.prepare();
		g.getVS().repaint();
		C = new int[g.getVertexCount()];
		sizeC = new int[g.getVertexCount()];
		for(int j=0;j<g.getVertexCount();j++)
		{
			C[j]=j;
			sizeC[j]=1;
		}
		g.setVertexTransformer( new vertexLabelTransformer() );
	}
		
	@Override
	public void initialStep()
	{
		prepare();
		setDescription(1);
		step=0;
	}

	@Override
	public boolean nextStep()
	{
		currentV.add(V[step]);
		super.waitMove(7);
		currentV.remove(V[step]);
		chosenV.add(V[step]);
		
		for(int jI: g.getGraph().getNeighbors(V[step]))
		{
			int j = this.getVertexNumber(jI);
			
			// find(step) is recomputed inside the loop because an earlier union may have placed
			// the current vertex under a new root.
			int c1 = find(step);
			int c2 = find(j);
			if(c1 == c2) // je v tom istom komponente
				continue;
			
			currentV.add(V[j]);
			// Example: vertices 5 and 7 at indices 0 and 1 with equal sizes give C[1]=0, so both
			// show the label 5.
			union(c1,c2);
			super.waitMove(7);
			currentV.remove(V[j]);
			chosenV.add(V[j]);
		}
		
		step++;
		if(step < g.getVertexCount())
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
		for(int i=0;i<g.getVertexCount();i++)
		{
			chosenV.add(V[i]);
			for(int jI: g.getGraph().getNeighbors(V[i]))
			{
				int j = this.getVertexNumber(jI);
				
				int c1 = find(i);
				int c2 = find(j);
				if(c1 == c2) // je v tom istom komponente
					continue;
				union(c1,c2);
			}
		}
		super.wholeAlgorithm();
	}
	
	@Override
	public void setDescription(int i)
	{
		if(i==1)
		{
			help = "Na začiatku je každý vrchol vo vlastnom komponente.";
		} else if(i==2)
		{
			help = "V každom kroku sa pozrieme na ďalší vrchol a všetkých jeho nezaradených susedov, nerekurzívne."
					+ " Priradíme ich do komponentu k vrcholu.";
		} else if(i==3)
		{
			help = "Nakonci máme každý komponent označený číslom jedného z jeho členov.";
		} else
			help = "No description";
		super.setDescription(i);
	}
	
	/**
	 * Walks parent links to the root with no path compression.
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
	
	public int getVertexNumber(int value)
	{
		for(int j=0; j<g.getVertexCount();j++)
			if(V[j]==value)
				return j;
		return -1;
	}	
}
