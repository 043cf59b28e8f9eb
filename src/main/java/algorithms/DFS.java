/*
 * Runs a depth-first search from the start vertex, either all at once by recursion in runDFS or
 * one move per nextStep using the explicit stack toUse. chosenV holds the vertices on the current
 * path and declinedV those whose neighbours are all used up, which keeps any vertex from being
 * entered twice. initialStep must run before nextStep so that the stack holds the start vertex.
 */
package algorithms;

import java.util.LinkedList;

import structure.myGraph;

public class DFS extends Algorithm implements AlgorithmInterface
{
	private int startingV;
	LinkedList<Integer> toUse;
	
	public DFS(myGraph g, int start)
	{
		super(g, start);
		System.out.println("New DFS is made.");
		this.startingV = startVertex;
	}
	
	public void prepare()
	{
		super.prepare();
		g.getVS().repaint();
	}
	
	public void initialStep()
	{
		prepare();
		toUse = new LinkedList<Integer>();
		toUse.push(startingV);
		setDescription(1);
	}
	
	public boolean nextStep()
	{
		int currV = toUse.peek();
		setDescription(2);
		currentV.clear();
		currentV.add(currV);
		super.waitMove(7);
		currentV.remove( (Integer) currV );
		if( !(chosenV.contains(currV)) )
			chosenV.add(currV);
		
		// Only the first unvisited neighbour is pushed before returning, so each call shows a
		// single move; the same vertex is peeked again later to look for its next neighbour.
		for(int v : g.getGraph().getNeighbors(currV))
		{
			if( chosenV.contains(v) ||  declinedV.contains(v) )
				continue;
			else
			{
				toUse.push(v);
				return true;
			}
		}
		
		// With no unvisited neighbour left, the vertex is finished: it leaves the path and is
		// popped, and an empty stack ends the search.
		chosenV.remove( (Integer) currV );
		declinedV.add(currV);
		toUse.pop();
		
		if(toUse.isEmpty())
		{
			return false;
		}
		else
			return true;
		
	}
	
	public void finalStep()
	{
		setDescription(3);
	}
	
	public void wholeAlgorithm()
	{
		prepare();
		runDFS(startingV);
		super.wholeAlgorithm();
	}
	
	/**
	 * Recursive form of the same traversal; it covers only the start vertex's component.
	 */
	public void runDFS(int u)
	{
		chosenV.add(u);
		for(int v: g.getGraph().getNeighbors(u) )
		{
			if(chosenV.contains(v) ||  declinedV.contains(v))
				continue;
			runDFS(v);
		}	
		chosenV.remove( (Integer) u );
		declinedV.add(u);
	}
	
	@Override
	public void setDescription(int i)
	{
		if(i==1)
		{
			help = "Pri prehľadávaní do dĺžky začíname z niektorého počiatočného vrchola.";
		} else if(i==2)
		{
			help = "V každom kroku vyberieme z našich označených vrcholov ten najnovší, označíme všetkých jeho susedov a pokračujeme."
					+ " Pokiaľ vrchol nemá neoznačených susedov, prehlásime ho za spracovaný a ďalej sa ním už nezaoberáme.";
		} else if(i==3)
		{
			help = "Týmto spôsobom sme pokračovali cez všetky vrcholy v tom istom komponente ako počiatočný vrchol.";	
		} else
			help = "No description";
		super.setDescription(i);
	}
}
