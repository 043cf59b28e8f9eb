/*
 * Base for graph-algorithm animations: it keeps colour lists of vertices and edges, installs paint
 * transformers and buttons on the graph view, and drives a step-by-step run on its own thread.
 * Button listeners on the event thread wake that thread with notify on the thread object. The
 * thread then moves through initialStep, repeated nextStep calls and finalStep, waiting for a
 * press between stages. Subclasses override those hooks and wholeAlgorithm, which computes
 * everything at once and then calls this version to restore the buttons. setDescription publishes
 * the help text that subclasses assign before delegating.
 */
package algorithms;

import edu.uci.ics.jung.visualization.decorators.ToStringLabeller;

import java.awt.Color;
import java.awt.Paint;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;

import org.apache.commons.collections15.Transformer;

import structure.myEdge;
import structure.myGraph;

public class Algorithm implements AlgorithmInterface {
    public myGraph g;
    
    /**
     * An element may sit in several lists at once; the paint transformers use the first list that
     * matches, in their fixed order.
     */
    public ArrayList<Integer> chosenV, currentV, declinedV, highlightV;
    public ArrayList<myEdge> chosenE, currentE, declinedE, highlightE;
    
    public JButton wholeAlg, stepAlg, nextAlg, finalAlg;
    public String help;
    /**
     * Animation thread started in create(); it is also the monitor that the button listeners
     * notify.
     */
    public Thread t;
    /**
     * Vertex value, not position, of the start vertex, or -1 when the constructor takes no start.
     */
    public int startVertex;
    
    public Algorithm(myGraph g) {
        this.g = g;
        startVertex = -1;
        create();
    }
    
    /**
     * An unknown start falls back to the first vertex in the graph's iteration order; with no
     * vertices the array is empty and V[0] throws.
     */
    public Algorithm(myGraph g, int start) {
        this.g = g;
        if(g.getGraph().containsVertex(start)) {
            startVertex = start;
        }
        else {
            Integer[] V = new Integer[g.getGraph().getVertexCount()];
            this.g.getGraph().getVertices().toArray(V);
            startVertex = V[0];
        }
        create();
    }
    
    /**
     * Runs inside both constructors, so the thread starts before any subclass constructor body
     * assigns its fields; this works because the thread first blocks in wait() until Step-By-Step
     * is pressed.
     */
    private void create() {
        g.getVS().getRenderContext().setVertexLabelTransformer(new ToStringLabeller<Integer>());
        help = "Settings";
        g.setHelpText(help);
        
        chosenV = new ArrayList<>();
        currentV = new ArrayList<>();
        declinedV = new ArrayList<>();
        highlightV = new ArrayList<>();
        chosenE = new ArrayList<>();
        currentE = new ArrayList<>();
        declinedE = new ArrayList<>();
        highlightE = new ArrayList<>();
        
        // The view asks these transformers on every repaint, so a change to a colour list shows
        // after the next repaint.
        g.getVS().getRenderContext().setVertexFillPaintTransformer(new vertexPaintTransformer());
        g.getVS().getRenderContext().setEdgeDrawPaintTransformer(new edgePaintTransformer());
        
        wholeAlg = new JButton("Whole Algorithm");
        wholeAlg.addActionListener(new wholeListener());
        stepAlg = new JButton("Step-By-Step");
        stepAlg.addActionListener(new stepListener());
        nextAlg = new JButton("Next step");
        nextAlg.addActionListener(new nextListener());
        finalAlg = new JButton("Final step");
        finalAlg.addActionListener(new finalListener());
        
        g.resetNavigationPlace();
        g.addToNavigationPlace(wholeAlg);
        g.addToNavigationPlace(stepAlg);
        
        t = new algThread();
        t.start();
        
        g.validatePlaces();
        g.getVS().repaint();
    }
    
    @Override
    public void prepare() {
        chosenV.clear();
        currentV.clear();
        declinedV.clear();
        highlightV.clear();
        chosenE.clear();
        currentE.clear();
        declinedE.clear();
        highlightE.clear();
    }
    
    /**
     * Priority is picked cyan, then highlight pink, current yellow, chosen orange, declined dark
     * gray, otherwise red; for example, a vertex in both chosenV and declinedV paints orange.
     */
    public class vertexPaintTransformer implements Transformer<Integer,Paint> {
        @Override
        public Paint transform(Integer v) {
            if (g.getVS().getPickedVertexState().isPicked(v))
                return Color.CYAN;
            else if (highlightV.contains(v))
                return Color.PINK;
            else if (currentV.contains(v))
                return Color.YELLOW;
            else if (chosenV.contains(v))
                return Color.ORANGE;
            else if (declinedV.contains(v))
                return Color.DARK_GRAY;
            else
                return Color.RED;
        }
    }
    
    /**
     * Edges follow the same order: picked cyan, highlight orange, current yellow, chosen blue,
     * declined light gray, otherwise black.
     */
    public class edgePaintTransformer implements Transformer<myEdge, Paint> {
        @Override
        public Paint transform(myEdge e) {
            if(g.getVS().getPickedEdgeState().isPicked(e)) 
                 return Color.CYAN; 
            else if (highlightE.contains(e))
                return Color.ORANGE;
            else if (currentE.contains(e))
                return Color.YELLOW;
            else if (chosenE.contains(e))
                return Color.BLUE;
            else if (declinedE.contains(e))
                return Color.LIGHT_GRAY;
            else
                return Color.BLACK;
        }
    }
    
    /**
     * Runs on the event thread and never notifies t, so a step-by-step run in progress keeps its
     * place.
     */
    public class wholeListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            wholeAlgorithm();
        }
    }
    
    /**
     * Step-By-Step, Next step and Final step all only wake t, and the stage that runs next depends
     * on where the thread is waiting. run() holds t's monitor except inside wait(), so a press
     * during an animated step blocks here until that step reaches its next wait().
     */
    public class stepListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            synchronized(t) {
                t.notify();
            }
        }
    }
    
    public class nextListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            synchronized(t) {
                t.notify();
            }
        }
    }
    
    public class finalListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            synchronized(t) {
                t.notify();
            }
        }
    }
    
    /**
     * Pauses the calling thread for s tenths of a second, so waitMove(7) sleeps 700 ms. It
     * repaints before and after the pause so that colour changes made around it appear.
     */
    public void waitMove(int s) {
        g.getVS().repaint();
        try {
            Thread.sleep(100*s);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        g.getVS().repaint();
    }
    
    /**
     * Ignores i and publishes whatever help holds; subclasses assign help for stage i and then
     * call this.
     */
    @Override
    public void setDescription(int i) {
        g.setHelpText(help);
    }

    /**
     * Only rebuilds the buttons, relabelling Whole as Again?; subclasses call it after filling the
     * colour lists.
     */
    @Override
    public void wholeAlgorithm() {
        g.resetNavigationPlace();
        wholeAlg.setText("Again?");
        stepAlg.setText("Step-by-Step");
        g.addToNavigationPlace(wholeAlg);
        g.addToNavigationPlace(stepAlg);
        g.getVS().repaint();
    }

    @Override
    public void initialStep() {
    }

    @Override
    public boolean nextStep() {
        return false;
    }

    @Override
    public void finalStep() {
    }
    
    /**
     * run is synchronized on the thread object, so its wait() calls hold the monitor they need and
     * pair with the listeners' notify on t.
     */
    public class algThread extends Thread {
        @Override
        public synchronized void run() {
            try {
                // The first wait lasts until Step-By-Step is pressed.
                wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            initialStep();
            
            g.resetNavigationPlace();
            g.visibleNavigationPlace(true);
            g.addToNavigationPlace(nextAlg);
        
            try {
                wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            
            // nextStep runs once before each check, and each later step waits for a Next step
            // press.
            while(nextStep()) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            
            g.resetNavigationPlace();
            g.addToNavigationPlace(finalAlg);
            
            try {
                wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            
            finalStep();
            g.resetNavigationPlace();

            wholeAlg.setText("Whole algorithm");
            stepAlg.setText("Again?");
            g.addToNavigationPlace(wholeAlg);
            g.addToNavigationPlace(stepAlg);
            
            // Calling run() again returns to the first wait, so pressing Again? replays the
            // animation.
            run();
        }
    }
}
