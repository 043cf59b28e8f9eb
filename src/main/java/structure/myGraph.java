/*
 * Keeps a JUNG sparse multigraph of Integer vertices and weighted undirected myEdge edges,
 * together with the viewer that draws it inside an applet. Call initialVizualizeGraph before the
 * label setters, visibility toggles, removeSelected or getVS, because all of them use the viewer
 * it creates. Later, vizualizeGraph replaces that viewer with one laid out according to sLayout
 * and carries over the earlier render context. The help area and navigation box must be passed in
 * through their setters before their other methods are used. The editing methods change the graph
 * directly, and removeSelected deletes whatever is picked in the current viewer.
 */
package structure;

import edu.uci.ics.jung.algorithms.layout.CircleLayout;
import edu.uci.ics.jung.algorithms.layout.FRLayout;
import edu.uci.ics.jung.algorithms.layout.ISOMLayout;
import edu.uci.ics.jung.algorithms.layout.KKLayout;
import edu.uci.ics.jung.algorithms.layout.Layout;
import edu.uci.ics.jung.graph.Graph;
import edu.uci.ics.jung.graph.SparseMultigraph;
import edu.uci.ics.jung.graph.util.EdgeType;
import edu.uci.ics.jung.visualization.VisualizationViewer;
import edu.uci.ics.jung.visualization.control.DefaultModalGraphMouse;
import edu.uci.ics.jung.visualization.decorators.ToStringLabeller;
import edu.uci.ics.jung.visualization.renderers.Renderer;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Paint;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JTextArea;

import org.apache.commons.collections15.Transformer;

public class myGraph {

    // JUNG
    private Graph<Integer, myEdge> g;
    private Applet applet;
    private DefaultModalGraphMouse<Integer, myEdge> graphMouse;
    private Layout<Integer, myEdge> graphLayout;
    /**
     * Holds the viewer currently added to the applet. It is null until initialVizualizeGraph runs,
     * and each vizualizeGraph call replaces it.
     */
    private VisualizationViewer<Integer, myEdge> bvs;
    private JTextArea helpPlace;
    private Box navigationPlace;
    /**
     * These hold the label transformers last chosen through the setters, so that visibleEdgeLabel
     * and visibleVertexLabel can restore them after labels have been hidden.
     */
    private Transformer<myEdge, String> edgeTransformer;
    private Transformer<Integer, String> vertexTransformer;
    /**
     * These are the defaults: edge labels show the weight, and vertex labels show the vertex id
     * through its toString.
     */
    private Transformer<myEdge, String> defaultEdgeTransformer;
    private Transformer<Integer, String> defaultVertexTransformer;

    // GUI
    public String sLayout;

    // TRANSFORMERS
    public class edgeLabelTransformer implements Transformer<myEdge, String>{
        public String transform(myEdge e){
            // For example, a weight of 2.5 becomes the label "2.5".
            return Double.toString(e.getWeight());
        }
    }

    public class edgePaintTransformer implements Transformer<myEdge, Paint> {
        public Paint transform(myEdge e) {
            // This reads the outer bvs field when painting, so it keeps working after
            // vizualizeGraph moves this transformer to a new viewer.
            if (bvs.getPickedEdgeState().isPicked(e)) {
                return Color.CYAN;
            } else {
                return Color.BLACK;
            }
        }
    }

    /**
     * Gives every item a blank label, which hides labels without overwriting the stored
     * transformer.
     */
    public class plainLabelTransformer<X> implements Transformer<X, String>{
        public String transform(X x){
            return "";
        }
    }

    public class vertexPaintTransformer implements Transformer<Integer, Paint> {
        public Paint transform(Integer v) {
            if (bvs.getPickedVertexState().isPicked(v)) {
                return Color.CYAN;
            } else {
                return Color.RED;
            }
        }
    }

    // CONSTRUCTORS

    public myGraph(Applet appl, DefaultModalGraphMouse<Integer, myEdge> xGraphMouse){
        // SparseMultigraph allows parallel edges, so the same pair of vertices can be joined more
        // than once.
        g = new SparseMultigraph<Integer, myEdge>();
        applet = appl;
        graphMouse = xGraphMouse;
        defaultEdgeTransformer = new edgeLabelTransformer();
        defaultVertexTransformer = new ToStringLabeller<Integer>();
    }

    // SETTERS

    public void setEdgeTransformer(Transformer<myEdge, String> t){
        edgeTransformer = t;
        // This needs bvs to exist, so calling it before initialVizualizeGraph throws a
        // NullPointerException.
        bvs.getRenderContext().setEdgeLabelTransformer(edgeTransformer);
    }

    public void setVertexTransformer(Transformer<Integer, String> t) {
        vertexTransformer = t;
        bvs.getRenderContext().setVertexLabelTransformer(vertexTransformer);
    }

    public void visibleEdgeLabel(boolean b){
        if (b){
            bvs.getRenderContext().setEdgeLabelTransformer(edgeTransformer);
        } else {
            bvs.getRenderContext().setEdgeLabelTransformer(new plainLabelTransformer<myEdge>());
        }
        bvs.repaint();
    }


    public void visibleVertexLabel(boolean b){
        if (b){
            bvs.getRenderContext().setVertexLabelTransformer(vertexTransformer);
        } else {
            bvs.getRenderContext().setVertexLabelTransformer(new plainLabelTransformer<Integer>());
        }
        bvs.repaint();
    }

    // JUNG
    public Graph<Integer, myEdge> getGraph(){
        return g;
    }
    // TOSTRING
    public void textOutput(){
        System.out.println(g.toString());
    }
    // VERTEX COUNT
    public int getVertexCount(){
        return g.getVertexCount();
    }
    // EDGE COUNT
    public int getEdgeCount(){
        return  g.getEdgeCount();
    }
    // RESETING
    public void resetGraph(){
        // The vertices are copied into an array first, so the graph is never changed while its own
        // vertex collection is being walked. Removing each vertex also removes its edges, which
        // leaves the graph empty.
        int x = g.getVertexCount();
        Integer[] V = new Integer[x];
        g.getVertices().toArray(V);
        for (int i = x-1; i >= 0; i--) {
            g.removeVertex(V[i]);
        }
    }

    // GUI

    public void setLayout(String s){
        // Only vizualizeGraph reads this value. Any other string, or null, results in a
        // CircleLayout.
        sLayout = s;
    }

    public void setHelpPlace(JTextArea help){
        helpPlace = help;
    }
    public void setHelpText(String s){
        helpPlace.setText(s);
    }

    public void setNavigationPlace(Box navigation){
        navigationPlace = navigation;
    }
    public void resetNavigationPlace(){
        navigationPlace.removeAll();
        navigationPlace.repaint();
    }
    public void visibleNavigationPlace(boolean b){
        navigationPlace.setVisible(b);
    }
    public void addToNavigationPlace(JComponent comp){
        navigationPlace.add(comp);
        // Revalidates the applet so the newly added component gets laid out and shown.
        validatePlaces();
    }
    public void validatePlaces(){
        applet.validate();
    }

    public void removeSelected(){
        // Picked edges are collected first and removed afterwards, so the graph's edge collection
        // is not changed during iteration.
        ArrayList<myEdge> EtoRemove = new ArrayList<myEdge>();
        for (myEdge item : g.getEdges()){
            if (bvs.getPickedEdgeState().isPicked(item) == true){
                EtoRemove.add(item);
            }
        }
        for (int i = 0; i < EtoRemove.size(); i++){
            removeEdge(EtoRemove.get(i));
        }
        // Clearing the picked state stops it from referring to edges that are gone.
        bvs.getPickedEdgeState().clear();
        ArrayList<Integer> toRemove = new ArrayList<Integer>();
        // Edges are handled before vertices. Removing a picked vertex first would already drop its
        // edges.
        for (int item : g.getVertices()){
            if (bvs.getPickedVertexState().isPicked(item) == true){
                toRemove.add(item);
            }
        }
        for (int i  = 0; i < toRemove.size(); i++){
            removeNode(toRemove.get(i));
        }
        bvs.getPickedVertexState().clear();
        validatePlaces();
    }

    public void initialVizualizeGraph(){
        // The first view always uses a 600x400 circle layout inside a 700x500 viewer.
        graphLayout = new CircleLayout<Integer, myEdge>(g);
        graphLayout.setSize(new Dimension(600, 400));
        bvs = new VisualizationViewer<Integer, myEdge>(graphLayout);
        bvs.setSize(new Dimension(700,500));
        bvs.setVisible(true);
        applet.add(bvs);
        bvs.setGraphMouse(graphMouse);
        bvs.setBackground(Color.white);

        // These calls must come after bvs is created, because the setters write into its render
        // context.
        setEdgeTransformer(defaultEdgeTransformer);
        setVertexTransformer(defaultVertexTransformer);
        bvs.getRenderer().getVertexLabelRenderer().setPosition(Renderer.VertexLabel.Position.CNTR);
        bvs.getRenderContext().setVertexFillPaintTransformer(new vertexPaintTransformer());
        bvs.getRenderContext().setEdgeDrawPaintTransformer(new edgePaintTransformer());
        validatePlaces();
    }

    public void vizualizeGraph(){
        // Keeps the old viewer so its render context, which holds the label and paint transformers
        // and the current label visibility, can be moved onto the new viewer.
        VisualizationViewer<Integer, myEdge> bvsx = bvs;
        applet.remove(bvs);
        graphLayout = new CircleLayout<Integer, myEdge>(g);
        // For example, if sLayout is "KKLayout", the circle layout is replaced by a KK layout
        // capped at 100 iterations. The constant comes first in equals, so a null sLayout is
        // handled.
        if ("FRLayout".equals(sLayout)){
            FRLayout<Integer, myEdge> gL = new FRLayout<Integer, myEdge>(g);
            gL.setMaxIterations(100);
            graphLayout = gL;
        }
        if ("KKLayout".equals(sLayout)){
            KKLayout<Integer, myEdge> gL = new KKLayout<Integer, myEdge>(g);
            gL.setMaxIterations(100);
            graphLayout = gL;
        }
        if ("ISOMLayout".equals(sLayout)){
            graphLayout = new ISOMLayout<Integer, myEdge>(g);
        }
        graphLayout.setSize(new Dimension(700, 400));
        bvs = new VisualizationViewer<Integer, myEdge>(graphLayout);
        bvs.setPreferredSize(new Dimension(800,500));
        bvs.setVisible(true);
        applet.add(bvs);
        bvs.setGraphMouse(graphMouse);
        bvs.setBackground(Color.white);
        // Reusing the old context keeps the label choices and the pick-colouring transformers,
        // which were only installed by initialVizualizeGraph.
        bvs.setRenderContext(bvsx.getRenderContext());
        // Label position belongs to the renderer rather than the render context, so it has to be
        // set again on each new viewer.
        bvs.getRenderer().getVertexLabelRenderer().setPosition(Renderer.VertexLabel.Position.CNTR);
        validatePlaces();
    }

    public VisualizationViewer<Integer, myEdge> getVS(){
        return bvs;
    }

    // GRAPH EDITING
    // VERTICES
    public void addNode(int i){
        g.addVertex(i);
    }
    public void addNode(){
        int i=1;
        while (g.containsVertex(i))i++;
        addNode(i);
    }
    public void removeNode(int i){
        g.removeVertex(i);
    }

    // EDGES
    public void addEdge(int from, int to, double weight){
        // The endpoints are stored in myEdge and also given to JUNG, which records the edge as
        // undirected.
        g.addEdge(new myEdge(from, to, weight), from, to, EdgeType.UNDIRECTED);
    }
    public void removeEdge(int from, int to){
        // findEdge returns a single connecting edge, so when parallel edges join from and to, only
        // one of them is removed per call.
        g.removeEdge(g.findEdge(from, to));
    }
    public void removeEdge(myEdge edge){
        g.removeEdge(edge);
    }

}
