/*
 * Checks that the top panel's boxes edit the applet's myGraph and its drawing, pressing them
 * through a Window built for each test and reading back vertex sets, edge counts and
 * render-context transformers. The starting graph has vertices 1 to 5 and edges 1-2:1, 2-3:2 and
 * 4-1:2, as the first test confirms, and the expected sets and counts below are derived from it.
 * vertexSet sorts the vertices through a TreeSet so asserted strings do not depend on the graph's
 * order.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.ItemSelectable;
import java.util.TreeSet;

import javax.swing.JFrame;

import org.junit.Test;

import edu.uci.ics.jung.algorithms.layout.CircleLayout;
import edu.uci.ics.jung.algorithms.layout.FRLayout;
import edu.uci.ics.jung.algorithms.layout.ISOMLayout;
import edu.uci.ics.jung.algorithms.layout.KKLayout;
import edu.uci.ics.jung.algorithms.layout.Layout;
import edu.uci.ics.jung.algorithms.layout.LayoutDecorator;
import edu.uci.ics.jung.visualization.control.ModalGraphMouse.Mode;
import structure.myEdge;
import structure.myGraph;

/** The start and the graph editing of the top "Controls" panel. */
public class ControlsTest {
    private final Window w = new Window();
    /**
     * The same myGraph the applet holds, so button edits are visible here directly.
     */
    private final myGraph g = w.g;

    private String vertexSet() {
        return new TreeSet<>(g.getGraph().getVertices()).toString();
    }

    @Test
    public void mainShowsTheAppletWithTheStartingGraph() {
        GraphVizClass.main(new String[0]);
        // main opens its own window; the showing JFrame is found among all frames and the applet
        // is taken as the first child of its content pane.
        JFrame frame = null;
        for (Frame f : Frame.getFrames())
            if (f.isShowing() && f instanceof JFrame)
                frame = (JFrame) f;
        GraphVizClass app = (GraphVizClass) frame.getContentPane().getComponent(0);
        assertEquals(new Color(236, 236, 236), app.getBackground());
        assertTrue(app.graf.getVS().isShowing());
        myGraph s = app.graf;
        assertEquals("[1, 2, 3, 4, 5]", new TreeSet<>(s.getGraph().getVertices()).toString());
        assertEquals(3, s.getEdgeCount());
        // Each row holds an edge's two ends and its expected label text.
        String[][] edges = {{"1", "2", "1.0"}, {"2", "3", "2.0"}, {"4", "1", "2.0"}};
        for (String[] e : edges) {
            myEdge edge = s.getGraph().findEdge(Integer.parseInt(e[0]), Integer.parseInt(e[1]));
            assertEquals(e[2], s.getVS().getRenderContext().getEdgeLabelTransformer().transform(edge));
        }
        assertEquals("4", s.getVS().getRenderContext().getVertexLabelTransformer().transform(4));
        // Disposed so the frame opened by main does not remain open after the test.
        frame.dispose();
    }

    @Test
    public void layoutBoxRedrawsInThatLayout() {
        // Parallel arrays: choosing names[i] must install layouts[i].
        Class<?>[] layouts = {FRLayout.class, CircleLayout.class, ISOMLayout.class, KKLayout.class};
        String[] names = {"FRLayout", "CircleLayout", "ISOMLayout", "KKLayout"};
        for (int i = 0; i < names.length; i++) {
            w.combo("Customize layout:", 1).setSelectedItem(names[i]);
            // The viewer holds a LayoutDecorator, so its delegate is the real layout, and it must
            // wrap the very graph object, not another one.
            Layout<Integer, myEdge> shown = ((LayoutDecorator<Integer, myEdge>) g.getVS().getGraphLayout()).getDelegate();
            assertEquals(layouts[i], shown.getClass());
            assertSame(g.getGraph(), shown.getGraph());
            // Edge labels must still show the weight after each layout change.
            assertEquals("2.0", w.rc().getEdgeLabelTransformer().transform(g.getGraph().findEdge(2, 3)));
        }
    }

    @Test
    public void modeBoxSwitchesWhatTheMouseDoes() {
        // The graph mouse is read as an ItemSelectable whose selected object is its current mode.
        ItemSelectable mouse = (ItemSelectable) g.getVS().getGraphMouse();
        w.combo("Customize layout:", 0).setSelectedItem(Mode.PICKING);
        assertEquals(Mode.PICKING, mouse.getSelectedObjects()[0]);
        w.combo("Customize layout:", 0).setSelectedItem(Mode.TRANSFORMING);
        assertEquals(Mode.TRANSFORMING, mouse.getSelectedObjects()[0]);
    }

    @Test
    public void labelBoxesHideAndShowTheLabels() {
        myEdge e = g.getGraph().findEdge(1, 2);
        // Edge labels becomes empty while vertex labels stay their ids; the second box then
        // empties every vertex label, and clicking each again restores both, so each box toggles.
        w.click("Settings:", "Edge labels");
        assertEquals("", w.rc().getEdgeLabelTransformer().transform(e));
        assertEquals("1=1 2=2 3=3 4=4 5=5", w.labels());
        w.click("Settings:", "Vertex labels");
        assertEquals("1= 2= 3= 4= 5=", w.labels());
        w.click("Settings:", "Edge labels");
        w.click("Settings:", "Vertex labels");
        assertEquals("1.0", w.rc().getEdgeLabelTransformer().transform(e));
        assertEquals("1=1 2=2 3=3 4=4 5=5", w.labels());
    }

    @Test
    public void addVertexTakesTheTypedIdOrTheSmallestUnused() {
        // An empty field adds the smallest unused id, 6.
        w.enter("Vertex set:", "Add vertex", "");
        assertEquals("[1, 2, 3, 4, 5, 6]", vertexSet());
        g.removeNode(3);
        // With 3 removed, the smallest unused id is 3 again, so the gap is filled instead of
        // adding 7.
        w.click("Vertex set:", "Add vertex");
        assertEquals("[1, 2, 3, 4, 5, 6]", vertexSet());
        // A typed id is used as is, even with 7 to 11 unused.
        w.enter("Vertex set:", "Add vertex", "12");
        assertEquals("[1, 2, 3, 4, 5, 6, 12]", vertexSet());
    }

    @Test
    public void removeVertexRemovesTheTypedIdWithItsEdges() {
        // Removing 1 also drops 1-2 and 4-1, leaving only 2-3, and the field is cleared.
        w.enter("Vertex set:", "Remove vertex", "1");
        assertEquals("[2, 3, 4, 5]", vertexSet());
        assertEquals(1, g.getEdgeCount());
        assertEquals("", w.field("Vertex set:", 0).getText());
        // With the field now empty, the click removes nothing.
        w.click("Vertex set:", "Remove vertex");
        assertEquals("[2, 3, 4, 5]", vertexSet());
    }

    @Test
    public void addEdgeAddsAnUndirectedWeightedEdge() {
        // 3 and 5 start unjoined, so the count goes from 3 to 4.
        w.enter("Edge set:", "Add edge", "3", "5", "2.5");
        assertEquals(4, g.getEdgeCount());
        myEdge e = g.getGraph().findEdge(5, 3);
        assertEquals("2.5", w.rc().getEdgeLabelTransformer().transform(e));
        // Found from either end as one object: the edge is undirected and stored once.
        assertSame(e, g.getGraph().findEdge(3, 5));
    }

    @Test
    public void removeEdgeRemovesOneEdgeBetweenTheTwo() {
        // A second 1-2 edge makes two parallel edges; removal takes only one, and the third field
        // does not matter.
        w.enter("Edge set:", "Add edge", "2", "1", "7");
        w.enter("Edge set:", "Remove edge", "1", "2", "unused");
        assertEquals(3, g.getEdgeCount());
        assertEquals(1, g.getGraph().findEdgeSet(1, 2).size());
        // The second click removes the remaining 1-2 edge.
        w.click("Edge set:", "Remove edge");
        assertNull(g.getGraph().findEdge(1, 2));
        // Removing when no edge is left keeps every vertex.
        w.click("Edge set:", "Remove edge");
        assertEquals("[1, 2, 3, 4, 5]", vertexSet());
    }

    @Test(timeout = 60000)
    public void addRandomAddsVerticesThenSimpleEdges() {
        // Empty fields add neither vertices nor edges.
        w.enter("Mass add", "Add random", "", "");
        assertEquals(5, g.getVertexCount());
        assertEquals(3, g.getEdgeCount());
        // 5+2=7 vertices and 3+14=17 edges, checked below to hold no loops and no parallel edges.
        w.enter("Mass add", "Add random", "2", "14");
        assertEquals("[1, 2, 3, 4, 5, 6, 7]", vertexSet());
        assertEquals(17, g.getEdgeCount());
        for (myEdge e : g.getGraph().getEdges()) {
            assertNotEquals(e.getVertex1(), e.getVertex2());
            assertEquals(1, g.getGraph().findEdgeSet(e.getVertex1(), e.getVertex2()).size());
        }
        w.enter("Mass add", "Add random", "", "10");
        // Seven vertices have 7*6/2=21 pairs, so of the 10 asked for only 21-17=4 can be added.
        assertEquals("only the 4 free pairs are left", 21, g.getEdgeCount());
    }

    @Test
    public void presetBoxReplacesTheGraph() {
        String[] names = {"Cycle", "Tree", "Cube", "K5", "K3,3", "Petersen"};
        // Vertex and edge counts per preset, in the order of names; for example Cube has 8 and 12.
        int[][] counts = {{7, 7}, {7, 6}, {8, 12}, {5, 10}, {6, 9}, {10, 15}};
        for (int i = 0; i < names.length; i++) {
            w.combo("Mass add", 0).setSelectedItem(names[i]);
            // Exact counts after each choice show the previous graph is replaced, not added to.
            assertEquals(names[i], counts[i][0], g.getVertexCount());
            assertEquals(names[i], counts[i][1], g.getEdgeCount());
            // Vertex 1 and its first neighbour must be joined by a single edge.
            assertEquals(1, g.getGraph().findEdgeSet(1, g.getGraph().getNeighbors(1).iterator().next()).size());
        }
    }

    @Test
    public void resetLeavesVertexOne() {
        // The box title carries a trailing space and must be matched with it.
        w.click("Controls: ", "Reset");
        assertEquals("[1]", vertexSet());
        assertEquals(0, g.getEdgeCount());
    }

    @Test
    public void massDelRemovesThePickedVerticesAndEdges() {
        // Vertex 5 has no edges, so only 2-3 leaves the count, taking it from 3 to 2.
        g.getVS().getPickedVertexState().pick(5, true);
        g.getVS().getPickedEdgeState().pick(g.getGraph().findEdge(2, 3), true);
        w.click("Controls: ", "MassDel");
        assertEquals("[1, 2, 3, 4]", vertexSet());
        assertEquals(2, g.getEdgeCount());
        assertNull(g.getGraph().findEdge(2, 3));
    }
}
