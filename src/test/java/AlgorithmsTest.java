/*
 * Checks each algorithm class against a Window over a fresh applet, on small graphs written in the
 * notation Window.graph parses. Most tests run an algorithm whole, keep Window.drawing, then run
 * the same object step by step and require the same drawing, so the stepped path must end where
 * the whole path does. Others press the Choose algorithm and Navigation boxes through Window, so
 * the applet's own threads build and step the algorithm. Results are read back as vertex labels
 * and fill or edge colours from the render context.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import org.junit.Test;

import algorithms.Algorithm;
import algorithms.Articulation;
import algorithms.BFS;
import algorithms.BellmanFord;
import algorithms.BipartityTest;
import algorithms.Bridges;
import algorithms.ConnSubgraphs;
import algorithms.DFS;
import algorithms.Dijkstra;
import algorithms.FloydWarshall;
import algorithms.Kruskal;

/** The ten algorithms of the right "Algorithms" panel, whole and stepped. */
public class AlgorithmsTest {
    /**
     * Two components: triangle 1-2-3 with vertex 4 hanging on 3, and a separate edge 5-6; the
     * direct 1-3 edge of weight 3 is longer than the path 1-2-3 of weight 2.
     */
    private static final String SAMPLE = "1-2:1 2-3:1 1-3:3 3-4:2 5-6:1";
    /**
     * A path 1-4-3-2 whose order along the path differs from its id order.
     */
    private static final String PATH = "1-4:1 4-3:1 3-2:1";
    private final Window w = new Window();

    /**
     * Drives an algorithm on the test thread: one initial step, next steps until nextStep returns
     * false, then the final step.
     */
    private static void stepped(Algorithm a) {
        a.initialStep();
        while (a.nextStep())
            ;
        a.finalStep();
    }

    /** Whole Algorithm, then a stepped run to its final step: both must draw alike. */
    private void both(Algorithm a) {
        // The stepped run reuses the object that already ran whole, so it must reach the same
        // labels and colours starting from whatever the whole run left.
        a.wholeAlgorithm();
        String whole = w.drawing();
        stepped(a);
        assertEquals(whole, w.drawing());
    }

    @Test
    public void theBoxBuildsTheChosenAlgorithmAndEveryEditBuildsItAgain() {
        // The start vertex is typed before the combo changes, and the rebuild that selection
        // triggers picks up 4 as startVertex.
        w.field("Choose algorithm:", 0).setText("4");
        Algorithm a = w.rebuilt(() -> w.combo("Choose algorithm:", 0).setSelectedItem("Dijkstra"));
        assertTrue(a instanceof Dijkstra);
        assertEquals(4, a.startVertex);
        assertEquals("Whole Algorithm;Step-By-Step;", w.navigation());
        // 42 is not a vertex of the starting graph; after this box's Reset the rebuilt algorithm
        // starts at 1, and the graph itself is kept, as the next labels show.
        w.field("Choose algorithm:", 0).setText("42");
        assertEquals(1, w.rebuilt(() -> w.click("Choose algorithm:", "Reset")).startVertex);
        w.rebuilt(() -> w.enter("Edge set:", "Add edge", "3", "5", "1"));
        w.click("Navigation:", "Whole Algorithm");
        // From start 1 on the starting graph plus 3-5:1, vertex 2 is 1, vertex 4 is 2 by edge 4-1,
        // vertex 3 is 1+2=3 through 2, and vertex 5 is 3+1=4.
        assertEquals("1=0.0 2=1.0 3=3.0 4=2.0 5=4.0", w.labels());
        // Choosing K3,3 replaces the graph and rebuilds again; from 1, vertices 4, 5 and 6 are one
        // unit away and 2 and 3 are two.
        w.rebuilt(() -> w.combo("Mass add", 0).setSelectedItem("K3,3"));
        w.click("Navigation:", "Whole Algorithm");
        assertEquals("1=0.0 2=2.0 3=2.0 4=1.0 5=1.0 6=1.0", w.labels());
    }

    @Test
    public void steppedRunsFromTheButtonsEndLikeTheWholeOneAgainAndAgain() {
        w.rebuilt(() -> w.combo("Choose algorithm:", 0).setSelectedItem("Kruskal"));
        w.click("Navigation:", "Whole Algorithm");
        String whole = w.drawing();
        // The starting graph's three edges form a tree on 1 to 4, so Kruskal keeps every one of
        // them.
        assertEquals("1-2 1-4 2-3", w.edges(Color.BLUE));
        // stepThrough uses the real buttons and the algorithm's own thread; the two Again? runs
        // check that a restarted stepped run still ends with the same drawing.
        w.stepThrough("Step-by-Step");
        assertEquals(whole, w.drawing());
        assertEquals("Whole algorithm;Again?;", w.navigation());
        for (int run = 0; run < 2; run++) {
            w.stepThrough("Again?");
            assertEquals(whole, w.drawing());
        }
    }

    @Test
    public void componentsLabelEachVertexWithOneIdOfItsComponent() {
        both(new ConnSubgraphs(w.graph(SAMPLE)));
        // Ids are not fixed, only shared: the back-references require 1 to 4 to carry one label
        // taken from 1 to 4, and 5 and 6 one taken from 5 or 6.
        assertTrue(w.labels(), w.labels().matches("1=([1-4]) 2=\\1 3=\\1 4=\\1 5=([56]) 6=\\2"));
    }

    @Test
    public void componentsJoinEdgesWhoseEndsHangUnderOtherRoots() {
        both(new ConnSubgraphs(w.graph(PATH)));
        // One digit shared by all four vertices means every edge of the path merged its ends into
        // one component.
        assertTrue(w.labels(), w.labels().matches("1=(\\d) 2=\\1 3=\\1 4=\\1"));
    }

    @Test
    public void bridgesAreBlue() {
        both(new Bridges(w.graph(SAMPLE)));
        // 3-4 and 5-6 lie on no cycle; the triangle's edges do not.
        assertEquals("3-4 5-6", w.edges(Color.BLUE));
    }

    @Test
    public void everyEdgeOfAPathIsABridge() {
        both(new Bridges(w.graph(PATH)));
        assertEquals("1-4 2-3 3-4", w.edges(Color.BLUE));
    }

    @Test
    public void articulationsAreOrange() {
        both(new Articulation(w.graph(SAMPLE)));
        // Only removing 3 splits a component, cutting 4 off the triangle.
        assertEquals("3", w.vertices(Color.ORANGE));
    }

    @Test
    public void innerVerticesOfAPathAreArticulations() {
        both(new Articulation(w.graph(PATH)));
        // On the path 1-4-3-2 the inner vertices are 4 and 3, listed in id order.
        assertEquals("3 4", w.vertices(Color.ORANGE));
    }

    @Test
    public void dfsVisitsTheStartsComponent() {
        both(new DFS(w.graph(SAMPLE), 1));
        // Dark grey marks the visited vertices and red those unreachable from 1.
        assertEquals("1 2 3 4", w.vertices(Color.DARK_GRAY));
        assertEquals("5 6", w.vertices(Color.RED));
    }

    @Test
    public void bfsVisitsTheStartsComponent() {
        both(new BFS(w.graph(SAMPLE), 5));
        assertEquals("5 6", w.vertices(Color.DARK_GRAY));
        assertEquals("1 2 3 4", w.vertices(Color.RED));
        // The square holds a cycle; counting initialStep as the first step, four steps means one
        // per vertex.
        Algorithm a = new BFS(w.graph("1-2:1 2-3:1 3-4:1 4-1:1"), 1);
        a.initialStep();
        int steps = 1;
        while (a.nextStep())
            steps++;
        assertEquals("a step for each vertex of the square", 4, steps);
    }

    @Test
    public void dijkstraLabelsTheDistances() {
        both(new Dijkstra(w.graph(SAMPLE), 1));
        // From 1: vertex 2 is 1, vertex 3 is 1+1=2 through 2 rather than the direct 3, vertex 4 is
        // 2+2=4; 5 and 6 are unreachable and get empty labels.
        assertEquals("1=0.0 2=1.0 3=2.0 4=4.0 5= 6=", w.labels());
    }

    @Test
    public void aNegativeEdgeStopsTheSteppedDijkstra() {
        Algorithm a = new Dijkstra(w.graph("1-2:1 2-3:-1 3-4:1"), 1);
        a.initialStep();
        // Reaching the -1 edge makes the first nextStep return false and sets the help text;
        // finalStep then replaces it.
        assertFalse(a.nextStep());
        assertTrue(a.help.startsWith("Natrafili sme na zápornú hranu."));
        a.finalStep();
        assertTrue(a.help.startsWith("Teda sme náš problém nevyriešili"));
        // Only the text after 4= is kept, so vertex 4 must end with an empty label.
        assertEquals("", w.labels().replaceAll("^.*4=", ""));
    }

    @Test
    public void bellmanFordLabelsTheDistances() {
        Algorithm a = new BellmanFord(w.graph(SAMPLE), 1);
        both(a);
        assertEquals("1=0.0 2=1.0 3=2.0 4=4.0 5= 6=", w.labels());
        assertTrue(a.help.endsWith("sú výsledné hodnoty korektné."));
        // The start 2 is not the first vertex; the lightest parallel edge wins in any edge order.
        for (int run = 0; run < 5; run++) {
            // Four parallel edges between 2 and 1 weighing 4 down to 1; vertex 1 must end at 1.0.
            new BellmanFord(w.graph("2-1:4 2-1:3 2-1:2 2-1:1"), 2).wholeAlgorithm();
            assertEquals("1=1.0 2=0.0", w.labels());
        }
    }

    @Test
    public void bellmanFordFindsANegativeCycle() {
        // The cycle 2-3-4 sums to -1-1-1=-3, and every vertex, including 1 which reaches the
        // cycle, is labelled with a dash.
        Algorithm a = new BellmanFord(w.graph("1-2:1 2-3:-1 3-4:-1 4-2:-1"), 1);
        both(a);
        assertEquals("1=- 2=- 3=- 4=-", w.labels());
        assertTrue(a.help.contains("záporný cyklus v tomto grafe nachádza"));
    }

    @Test
    public void floydWarshallShowsTheMatrix() {
        Algorithm a = new FloydWarshall(w.graph(SAMPLE));
        a.wholeAlgorithm();
        // Vertex 1's row lists its distances to 1 to 6 separated by bars, xX.x being the entry for
        // unreachable 5 and 6, and ends with a carriage return and line feed.
        assertTrue(a.help, a.help.contains("Vrchol 1:   0.0 |   1.0 |   2.0 |   4.0 |  xX.x |  xX.x | \r\n"));
    }

    @Test
    public void floydWarshallTakesThePathThroughKWhenItIsShorter() {
        // 1-3 costs 2.5 directly but 1+1=2 through vertex 2, so the pass with k=2 must replace it;
        // vertex 4 then gets 2+4=6.
        Algorithm a = new FloydWarshall(w.graph("1-2:1 2-3:1 1-3:2.5 3-4:4"));
        a.wholeAlgorithm();
        String whole = a.help;
        stepped(a);
        // FloydWarshall shows its matrix in the help text, so the texts of both runs are compared
        // instead of the drawing.
        assertEquals(whole, a.help);
        assertTrue(a.help, a.help.contains("Vrchol 1:   0.0 |   1.0 |   2.0 |   6.0 | \r\n"));
    }

    @Test
    public void kruskalDrawsTheMinimumSpanningForest() {
        both(new Kruskal(w.graph(SAMPLE)));
        assertEquals("1-2 2-3 3-4 5-6", w.edges(Color.BLUE));
        // 1-3 would close a cycle with lighter edges, so it is drawn light grey as rejected.
        assertEquals("1-3", w.edges(Color.LIGHT_GRAY));
        // Two vertices with no edges: stepping must still run to the end without an exception.
        stepped(new Kruskal(w.graph("1 2")));
    }

    @Test
    public void bipartityTestMarksTheEdgesWhoseEndsShareAParity() {
        both(new BipartityTest(w.graph(SAMPLE)));
        // The triangle 1-2-3 is an odd cycle, so one of its edges must join ends of one parity;
        // here that edge is 2-3.
        assertEquals("2-3", w.edges(Color.BLUE));
        assertEquals("1-2 1-3 3-4 5-6", w.edges(Color.LIGHT_GRAY));
        stepped(new BipartityTest(w.graph("1 2")));
        // Both isolated vertices end up orange.
        assertEquals("1 2", w.vertices(Color.ORANGE));
    }
}
