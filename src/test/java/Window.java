/*
 * Gives tests a handle on a fresh applet: controls are found by walking the component tree under a
 * titled border, and the threads its buttons wake, app.tA and each algorithm's t, are waited on by
 * polling their state. Every wait is a bounded poll of 10 ms sleeps; idle fails only when the
 * thread has terminated and otherwise returns when its bound runs out. labels, vertices and edges
 * sort what they print so assertions do not depend on the graph's order, and graph rebuilds the
 * one myGraph the applet draws.
 */
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Paint;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import algorithms.Algorithm;
import edu.uci.ics.jung.visualization.RenderContext;
import structure.myEdge;
import structure.myGraph;

/**
 * The applet as its user sees it: its controls found by the title of the box they stand in, and
 * waits for the threads that its buttons wake.
 */
class Window {
    final GraphVizClass app = new GraphVizClass();
    final myGraph g = app.graf;

    Window() {
        // Returns only once app.tA is waiting, so no test presses a control before that thread is
        // ready.
        idle(app.tA);
    }

    Container box(String title) {
        // Depth-first from the applet; the first component whose border is a TitledBorder with
        // exactly this title wins.
        List<Component> all = new ArrayList<>();
        all(app, all);
        for (Component c : all)
            if (c instanceof JComponent && ((JComponent) c).getBorder() instanceof TitledBorder
                    && title.equals(((TitledBorder) ((JComponent) c).getBorder()).getTitle()))
                return (Container) c;
        throw new AssertionError("no box " + title);
    }

    <T extends Component> List<T> in(String title, Class<T> kind) {
        // Every descendant of the box at any depth, in tree order, so the index i of field and
        // combo counts in that order.
        List<Component> all = new ArrayList<>();
        all(box(title), all);
        List<T> found = new ArrayList<>();
        for (Component c : all)
            if (kind.isInstance(c))
                found.add(kind.cast(c));
        return found;
    }

    private static void all(Container c, List<Component> into) {
        // Pre-order: each child comes before its own children.
        for (Component child : c.getComponents()) {
            into.add(child);
            if (child instanceof Container)
                all((Container) child, into);
        }
    }

    AbstractButton button(String title, String text) {
        for (AbstractButton b : in(title, AbstractButton.class))
            if (b.getText().equals(text))
                return b;
        // Null when no button carries that exact text; stepThrough stops on this.
        return null;
    }

    void click(String title, String text) {
        button(title, text).doClick();
    }

    JTextField field(String title, int i) {
        return in(title, JTextField.class).get(i);
    }

    JComboBox<?> combo(String title, int i) {
        return in(title, JComboBox.class).get(i);
    }

    /** Types into the box's fields, in order, and presses its button. */
    void enter(String title, String button, String... texts) {
        for (int i = 0; i < texts.length; i++)
            field(title, i).setText(texts[i]);
        click(title, button);
    }

    /** A click that wakes GraphVizClass.algModeThread; returns once it has built the algorithm. */
    Algorithm rebuilt(Runnable click) {
        Algorithm old = app.myAlgorithm;
        click.run();
        // The rebuild runs on another thread, so this polls up to 1000 times 10 ms for myAlgorithm
        // to become a new object, then waits for app.tA to block again.
        for (int i = 0; i < 1000 && app.myAlgorithm == old; i++)
            sleep(10);
        assertNotEquals("the algorithm is built again", old, app.myAlgorithm);
        idle(app.tA);
        return app.myAlgorithm;
    }

    /** Presses a navigation button and waits until the algorithm's thread waits for the next one. */
    void press(String text) {
        Algorithm a = app.myAlgorithm;
        String before = navigation();
        // Clicks only once the algorithm's thread is waiting, then polls up to 100 times until it
        // leaves WAITING or the Navigation buttons change, and finally waits until it blocks again
        // for the next press.
        idle(a.t);
        click("Navigation:", text);
        for (int i = 0; i < 100 && a.t.getState() == Thread.State.WAITING && navigation().equals(before); i++)
            sleep(10);
        idle(a.t);
    }

    String navigation() {
        // Button texts each followed by a semicolon, as in Whole Algorithm;Step-By-Step;.
        String s = "";
        for (AbstractButton b : in("Navigation:", AbstractButton.class))
            s += b.getText() + ";";
        return s;
    }

    /** Step-By-Step or Again?, each Next step, then Final step, as the user presses them. */
    void stepThrough(String start) {
        press(start);
        while (button("Navigation:", "Next step") != null)
            press("Next step");
        press("Final step");
    }

    static void idle(Thread t) {
        // At most 6000 polls of 10 ms, about a minute; a terminated thread fails the test at once.
        for (int i = 0; i < 6000 && t.getState() != Thread.State.WAITING; i++) {
            if (t.getState() == Thread.State.TERMINATED)
                fail("the thread died");
            sleep(10);
        }
    }

    static void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // An interrupt becomes an AssertionError so it fails the test instead of being lost.
            throw new AssertionError(e);
        }
    }

    /** Replaces the graph by edges written as "1-2:1.5 ..." */
    myGraph graph(String edges) {
        g.resetGraph();
        for (String e : edges.split(" ")) {
            // A token is a-b:w or a lone id; the limit of 3 keeps the weight whole, and a lone id
            // yields one part, so "1 2" adds two vertices and no edge.
            String[] p = e.split("[-:]", 3);
            // Only the first end is passed to addNode.
            g.addNode(Integer.parseInt(p[0]));
            if (p.length > 1)
                g.addEdge(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Double.parseDouble(p[2]));
        }
        return g;
    }

    RenderContext<Integer, myEdge> rc() {
        return g.getVS().getRenderContext();
    }

    /** "id=label" for every vertex, in id order. */
    String labels() {
        String s = "";
        for (Integer v : new TreeSet<>(g.getGraph().getVertices()))
            s += " " + v + "=" + rc().getVertexLabelTransformer().transform(v);
        // Drops the leading space of the first entry.
        return s.trim();
    }

    String vertices(Paint p) {
        String s = "";
        for (Integer v : new TreeSet<>(g.getGraph().getVertices()))
            if (p.equals(rc().getVertexFillPaintTransformer().transform(v)))
                s += " " + v;
        return s.trim();
    }

    String edges(Paint p) {
        TreeSet<String> s = new TreeSet<>();
        for (myEdge e : g.getGraph().getEdges())
            if (p.equals(rc().getEdgeDrawPaintTransformer().transform(e)))
                s.add(Math.min(e.getVertex1(), e.getVertex2()) + "-" + Math.max(e.getVertex1(), e.getVertex2()));
        return String.join(" ", s);
    }

    /** What the drawing shows: every label and colour. */
    String drawing() {
        String s = labels() + "\n";
        for (Integer v : new TreeSet<>(g.getGraph().getVertices()))
            s += v + ":" + rc().getVertexFillPaintTransformer().transform(v) + " ";
        // Edges keep the graph's order and their stored ends, so two drawings match only if the
        // graph gives its edges in the same order both times.
        for (myEdge e : g.getGraph().getEdges())
            s += e.getVertex1() + "-" + e.getVertex2() + ":" + rc().getEdgeDrawPaintTransformer().transform(e) + " ";
        return s;
    }
}
