/*
 * Breadth-first search from one start vertex, using toUse as a FIFO queue of vertices waiting to
 * be processed. nextStep handles one queued vertex per call: queued vertices paint pink, the
 * vertex being processed yellow, and finished vertices dark gray through declinedV. wholeAlgorithm
 * runs the same loop without pauses. When the queue empties, declinedV holds every vertex
 * reachable from the start, in visiting order.
 */
package algorithms;

import java.util.LinkedList;

import structure.myGraph;

public class BFS extends Algorithm implements AlgorithmInterface {
    private int startingV;
    /**
     * The front is the next vertex to process; entries stay distinct because a vertex is queued
     * only when absent.
     */
    LinkedList<Integer> toUse;
    
    public BFS(myGraph g, int start) {
        super(g, start);
        System.out.println("New BFS is made.");
        
        startingV = startVertex;
    }
    
    @Override
    public void prepare() {
        super.prepare();
        g.getVS().repaint();
    }
    
    @Override
    public void initialStep() {
        prepare();
        toUse = new LinkedList<>();
        // push adds at the front, which on this empty list is the same as enqueuing.
        toUse.push(startingV);
        
        setDescription(1);
    }
    
    @Override
    public boolean nextStep() {
        // The front is read but left in the queue until its scan ends, so toUse.contains still
        // rejects it as a neighbour.
        int currV = toUse.peekFirst();
        // The cast selects remove(Object); remove(int) would treat currV as a list position.
        highlightV.remove((Integer)currV);
        
        setDescription(2);
        currentV.clear();
        currentV.add(currV);
        super.waitMove(7);
        
        currentV.remove((Integer)currV);
        // chosenV holds only currV while its neighbours are scanned, so a self-loop does not queue
        // it again. declinedV marks vertices already processed, and neither these nor vertices
        // already waiting in toUse are queued again.
        if(!chosenV.contains(currV))
            chosenV.add(currV);
        for(int v:g.getGraph().getNeighbors(currV)) {
            if((!chosenV.contains(v))&&(!declinedV.contains(v))&&(!toUse.contains(v))) {
                toUse.addLast(v);
                highlightV.add(v);
            }
        }
        chosenV.remove((Integer)currV);
        declinedV.add(currV);
        
        // Dequeues the processed vertex; an empty queue ends the stepping loop.
        toUse.pollFirst();
        
        if(toUse.isEmpty())
            return false;
        else return true;
    }
    
    @Override
    public void finalStep() {
        setDescription(3);
    }
    
    @Override
    public void wholeAlgorithm() {
        prepare();
        toUse = new LinkedList<>();
        toUse.add(startingV);
        
        while(!toUse.isEmpty()) {
            int currV = toUse.peekFirst();
            
            if(!chosenV.contains(currV))
                chosenV.add(currV);
            for(int v:g.getGraph().getNeighbors(currV)) {
                if((!chosenV.contains(v))&&(!declinedV.contains(v))&&(!toUse.contains(v))) 
                    toUse.addLast(v);
            }
            chosenV.remove((Integer)currV);
            declinedV.add(currV);
        
            toUse.pollFirst();
        }
        
        super.wholeAlgorithm();
    }
    
    @Override
    public void setDescription(int i) {
        if(i==1)
            help = "Pri prehľadávaní do šírky začíname z niektorého "
                    + "počiatočného vrchola.";
        else if(i==2)
            help = "V každom kroku vyberieme najstarší označený vrchol,"
                    + " označíme jeho susedov, a jeho samého prehlásime za "
                    + "spracovaného a ďalej sa ním nebudeme zaoberať.";
        else if(i==3)
            help = "Týmto spôsobom sme pokračovali cez všetky vrcholy "
                    + "v tom istom komponente ako počiatočný vrchol.";
        else 
            help = "No description";
        
        super.setDescription(i);
    }
}
