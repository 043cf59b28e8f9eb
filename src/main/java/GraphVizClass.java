/*
 * An applet that lets the user edit a graph held in graf and watch a chosen algorithm run on it.
 * The constructor builds the control panels. Each Swing listener changes graf or the shared fields
 * algString, start and newGraph, then calls notify on tA. That thread waits on its own monitor;
 * each time it wakes, it builds a new Algorithm object from algString and start over the current
 * graph. graf and tA are assigned only at the end of the constructor, so no listener may fire
 * before construction finishes. main stands in for a browser and hosts the applet in a window.
 */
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

import edu.uci.ics.jung.visualization.control.DefaultModalGraphMouse;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Random;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import structure.myEdge;
import structure.myGraph;

/**
 * The applet panel itself. Its fields are shared between the Swing event thread, which writes
 * them, and algModeThread, which reads them.
 */
public class GraphVizClass extends Applet {

	private static final long serialVersionUID = -6745554465542247948L;

	// Main graph where the algorithm runs
	public myGraph graf;

	/**
	 * Replaced with a fresh instance on every wake of tA that matches an algorithm name; it is
	 * never reused across graph edits.
	 */
	public Algorithm myAlgorithm;

	public int width;
	public int height;
	/**
	 * Holds the very String literal added to algoType, so the reference comparisons in
	 * algModeThread match it. It stays null until an algorithm is picked, and until then wakes
	 * build nothing.
	 */
	public String algString;
	/**
	 * Set from graphType and read by newGraphMaker with ==, so it must hold one of the literals
	 * added to that combo box. It starts as "", which matches no shape.
	 */
	public String newGraph;

	/**
	 * Also serves as the monitor: listeners lock it and notify, and run() is synchronized on the
	 * same object.
	 */
	public Thread tA;

	/**
	 * The source vertex id passed to Dijkstra, DFS, BFS and Bellman-Ford; the other algorithms
	 * ignore it.
	 */
	public int start;

	@Override
	public void init() {
		super.init();
		// The same grey is used for the help text area, so the two blend together.
		setBackground(new Color(236, 236, 236, 255));
		new GraphVizClass();
	}

	public static void main(String[] args) {
		// Plays the applet's host: a window holding the applet, and init() as a host calls it.
		GraphVizClass applet = new GraphVizClass();
		applet.init();
		JFrame frame = new JFrame("Proofs and algorithms");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(applet);
		frame.setSize(1300, 800);
		frame.setVisible(true);
	}

	/**
	 * Builds every panel first and only then creates graf and starts tA. The listeners read both
	 * through the outer fields at event time, so this order is safe as long as no event arrives
	 * mid-construction.
	 */
	public GraphVizClass() {

		setLayout(new BorderLayout());

		// ._____________Navigation between different graph elements_____________________

		final DefaultModalGraphMouse<Integer, myEdge> graphMouse = new DefaultModalGraphMouse<Integer, myEdge>();

		// ._____________Customizing user interface_____________________

		// graphics
		final Box layoutPanel = new Box(BoxLayout.PAGE_AXIS);
		layoutPanel.setBorder(BorderFactory.createTitledBorder("Customize layout:"));
		final JComboBox modeBox = graphMouse.getModeComboBox();						//navigation within graph (select, pick)
		modeBox.addItemListener(graphMouse.getModeListener());
		final JComboBox layoutBox = new JComboBox();
		layoutBox.addItem("KKLayout");
		layoutBox.addItem("FRLayout");
		layoutBox.addItem("CircleLayout");
		layoutBox.addItem("ISOMLayout");

		layoutBox.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				// Switching the layout only re-lays out the current graph; the algorithm is not
				// rebuilt because tA is not notified.
				graf.setLayout(layoutBox.getSelectedItem().toString());
				graf.vizualizeGraph();
			}
		});

		layoutPanel.add(modeBox, BorderLayout.NORTH);
		layoutPanel.add(layoutBox, BorderLayout.SOUTH);

		/*
			Choose the source for any algorithm
		*/
		final JTextField chooseStart = new JTextField(2);
		chooseStart.setEditable(true);
		chooseStart.setText("1");
		
		// algorithms
		final Box algoPanel = new Box(BoxLayout.LINE_AXIS);
		algoPanel.setBorder(BorderFactory.createTitledBorder("Choose algorithm:"));
		final JComboBox algoType = new JComboBox();
		algoType.addItem("Components");
		algoType.addItem("Bridges");
		algoType.addItem("Articulations");
		algoType.addItem("DFS");
		algoType.addItem("BFS");
		algoType.addItem("Dijkstra");
		algoType.addItem("Bellman-Ford");
		algoType.addItem("Floyd-Warshall");
		algoType.addItem("Kruskal");
		algoType.addItem("Bipartity Test");

		algoType.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				// A non-integer source text makes parseInt throw here, before the notify, so no
				// algorithm is built for that selection.
				algString = algoType.getSelectedItem().toString();
				start = Integer.parseInt(chooseStart.getText());
				// notify must be called while holding tA's monitor; without the lock it throws
				// IllegalMonitorStateException.
				synchronized(tA) {
					tA.notify();
				}
			}
		});
		
		final JButton resetAlg = new JButton("Reset");
		resetAlg.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				// Rebuilds the currently selected algorithm from scratch, picking up a changed
				// source vertex.
				start = Integer.parseInt(chooseStart.getText());
				synchronized(tA) {
					tA.notify();
				}
			}
		});
		
		
		algoPanel.add(algoType);
		algoPanel.add(chooseStart);
		algoPanel.add(resetAlg);

		// structures	
		final Box randomPanel = new Box(BoxLayout.PAGE_AXIS);
		randomPanel.setBorder(BorderFactory.createTitledBorder("Mass add"));
		final Box randomSubPanel = new Box(BoxLayout.LINE_AXIS);
		final Box randomSubPanel2 = new Box(BoxLayout.LINE_AXIS);
		
		final JTextField randomV = new JTextField(2);
		randomV.setEditable(true);
		randomV.setText("");
		final JTextField randomE = new JTextField(2);
		randomE.setEditable(true);
		randomE.setText("");
		
		final JButton randomGraphB = new JButton("Add random");
		randomGraphB.addActionListener(new ActionListener() {

			public void actionPerformed(final ActionEvent e) {
				
				int i;
			
				int iEdge;
				// An empty field counts as zero, so either count may be left blank.
				if (randomE.getText().isEmpty())
					iEdge = 0;
				else
					iEdge = Integer.parseInt(randomE.getText()); 
				
				int iVertices;
				if (randomV.getText().isEmpty())
					iVertices = 0;
				else
					iVertices = Integer.parseInt(randomV.getText()); 

				// addNode() is called without an id, so graf chooses the ids of the new vertices.
				for (i = 1; i <= iVertices; i++)
					graf.addNode();

				Random randomGenerator = new Random();
				for (i = 1; i <= iEdge; i++) {
					// Ids are drawn from 1..vertex count, which assumes the vertex ids are exactly
					// 1..n. On an empty graph, nextInt(0) throws IllegalArgumentException as soon
					// as one edge is requested.
					int v1 = randomGenerator.nextInt(graf.getVertexCount()) + 1;
					int v2 = randomGenerator.nextInt(graf.getVertexCount()) + 1;
					// Keeps drawing until the two ids differ and have no edge between them, so no
					// loops or parallel edges are added; stops adding once no such pair is left.
					boolean free = false;
					// With n = 1 the outer loop never runs, free stays false and adding stops.
					// With n = 3 and edges 1-2, 1-3, 2-3 every pair is taken, so it also stops.
					for (int a = 1; a < graf.getVertexCount(); a++)
						for (int b = a + 1; b <= graf.getVertexCount(); b++)
							free = free || graf.getGraph().findEdge(a, b) == null;
					if (!free)
						break;
					// A free pair is known to exist here, so redrawing both ends at random
					// eventually reaches one.
					while (v1 == v2 || (graf.getGraph().findEdge(v1, v2) != null)) {
						v1 =randomGenerator.nextInt(graf.getVertexCount()) + 1;
						v2 =randomGenerator.nextInt(graf.getVertexCount()) + 1;
					}
					// Random edges always get weight 0.0, unlike the preset shapes, which use 1.0.
					graf.addEdge(v1,v2,0.0);
				}
				
				// Notifies after all vertices and edges are added, so the algorithm is rebuilt
				// once on the finished graph.
				synchronized(tA) {
					tA.notify();
				}
				
				graf.vizualizeGraph();
			}
		});
		
		final JComboBox graphType = new JComboBox();
		graphType.addItem("Cycle");
		graphType.addItem("Tree");
		graphType.addItem("Cube");
		graphType.addItem("K5");
		graphType.addItem("K3,3");
		graphType.addItem("Petersen");
		
		graphType.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				newGraph = graphType.getSelectedItem().toString();
				
				// Clears the graph before building the shape, so newGraphMaker can reuse the ids
				// 1..10 without meeting existing vertices.
				graf.resetGraph();
				newGraphMaker();
				synchronized(tA) {
					tA.notify();
				}
				graf.vizualizeGraph();
			}
		});
		
		randomSubPanel.add(randomV);
		randomSubPanel.add(randomE);
		randomSubPanel2.add(randomGraphB);
		randomSubPanel2.add(graphType);
		
		randomPanel.add(randomSubPanel2);
		randomPanel.add(randomSubPanel);

		// ._____________Structures__________________

		final Box VertexPanel = new Box(BoxLayout.PAGE_AXIS);				//structure
		VertexPanel.setBorder(BorderFactory.createTitledBorder("Vertex set:"));
		final Box VertexSubPanel = new Box(BoxLayout.LINE_AXIS);			//layout for button
		final JTextField VertexT = new JTextField(3);
		VertexT.setEditable(true);
		VertexT.setText("");
		final JButton newVertexB = new JButton("Add vertex");
		newVertexB.addActionListener(new ActionListener() {

			public void actionPerformed(final ActionEvent e) {
				// A blank field adds a vertex with an id chosen by graf; otherwise the typed id is
				// used.
				if (VertexT.getText().isEmpty())
					graf.addNode();
				else
					graf.addNode(Integer.parseInt(VertexT.getText()));
				synchronized(tA) {
					tA.notify();
				}
				graf.vizualizeGraph();
			}
		});
		final JButton delVertexB = new JButton("Remove vertex");
		delVertexB.addActionListener(new ActionListener() {

			public void actionPerformed(final ActionEvent e) {
				// The field is cleared only after a removal. A blank field removes nothing but
				// still triggers a rebuild and a redraw.
				if (!VertexT.getText().isEmpty()) {
					graf.removeNode(Integer.parseInt(VertexT.getText()));
					VertexT.setText("");
				}
				synchronized(tA) {
					tA.notify();
				}
				graf.vizualizeGraph();
			}
		});

		VertexSubPanel.add(newVertexB);
		VertexSubPanel.add(delVertexB);
		VertexPanel.add(VertexSubPanel);
		VertexPanel.add(VertexT);

		final Box EdgePanel = new Box(BoxLayout.PAGE_AXIS);
		EdgePanel.setBorder(BorderFactory.createTitledBorder("Edge set:"));
		final Box EdgeSubPanel1 = new Box(BoxLayout.LINE_AXIS);
		final Box EdgeSubPanel2 = new Box(BoxLayout.LINE_AXIS);
		final JTextField EdgeV1 = new JTextField(2);
		EdgeV1.setEditable(true);
		EdgeV1.setText("1");
		final JTextField EdgeV2 = new JTextField(2);
		EdgeV2.setEditable(true);
		EdgeV2.setText("1");
		final JTextField EdgeW = new JTextField(3);
		EdgeW.setEditable(true);
		EdgeW.setText("0.0");
		final JButton newEdgeB = new JButton("Add edge");
		newEdgeB.addActionListener(new ActionListener() {

			public void actionPerformed(final ActionEvent e) {
				// All three fields must parse; the defaults 1, 1 and 0.0 describe a loop on vertex
				// 1 with weight 0.
				graf.addEdge(Integer.parseInt(EdgeV1.getText()), Integer.parseInt(EdgeV2.getText()), Double.parseDouble(EdgeW.getText()));
				synchronized(tA) {
					tA.notify();
				}
				graf.vizualizeGraph();
			}
		});
		final JButton delEdgeB = new JButton("Remove edge");
		delEdgeB.addActionListener(new ActionListener() {

			public void actionPerformed(final ActionEvent e) {
				graf.removeEdge(Integer.parseInt(EdgeV1.getText()), Integer.parseInt(EdgeV2.getText()));
				synchronized(tA) {
					tA.notify();
				}
				graf.vizualizeGraph();
			}
		});

		EdgeSubPanel1.add(newEdgeB);
		EdgeSubPanel1.add(delEdgeB);
		EdgeSubPanel2.add(EdgeV1);
		EdgeSubPanel2.add(EdgeV2);
		EdgeSubPanel2.add(EdgeW);
		EdgePanel.add(EdgeSubPanel1);
		EdgePanel.add(EdgeSubPanel2);

		// Additional functionalities

		final Box additionalPanel = new Box(BoxLayout.PAGE_AXIS);
		
		final JButton resetB = new JButton("Reset");
		resetB.addActionListener(new ActionListener() {

			public void actionPerformed(final ActionEvent e) {
				graf.resetGraph();
				// Leaves vertex 1 in place after clearing, which matches the default source "1".
				graf.addNode(1);
				synchronized(tA) {
					tA.notify();
				}
				graf.vizualizeGraph();
			}
		});

		final JButton removeSelected = new JButton("MassDel");
		removeSelected.addActionListener(new ActionListener() {

			public void actionPerformed(final ActionEvent e) {
				graf.removeSelected();
				synchronized(tA) {
					tA.notify();
				}
				graf.vizualizeGraph();
			}
		});

		additionalPanel.add(resetB);
		additionalPanel.add(removeSelected);

		final JTextArea helpText = new JTextArea();
		helpText.setEditable(false);
		helpText.setLineWrap(true);
		helpText.setWrapStyleWord(true);
		helpText.setSize(new Dimension(250,500));
		helpText.setBackground(new Color(236, 236, 236, 255));	//same background as in applet
		
		final Box navigationPanel = new Box(BoxLayout.LINE_AXIS);
		navigationPanel.setBorder(BorderFactory.createTitledBorder("Navigation:"));

		final Box checkPanel = new Box(BoxLayout.PAGE_AXIS);
		checkPanel.setBorder(BorderFactory.createTitledBorder("Settings:"));
		
		// Both checkboxes start checked, and their listeners fire only on a change, so the initial
		// label visibility comes from graf's own defaults.
		final JCheckBox edgeLabel = new JCheckBox("Edge labels", true);
		edgeLabel.addItemListener(new ItemListener() {

			public void itemStateChanged(final ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED){
					graf.visibleEdgeLabel(true);
				}
				else {
					graf.visibleEdgeLabel(false);
				}
			}
		});
		// Check labels to show
		final JCheckBox vertexLabel = new JCheckBox("Vertex labels", true);
		vertexLabel.addItemListener(new ItemListener() {

			public void itemStateChanged(final ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED){
					graf.visibleVertexLabel(true);
					
				}
				else {
					graf.visibleVertexLabel(false);
				}
			}
		});

		checkPanel.add(edgeLabel);
		checkPanel.add(vertexLabel);
		
		// Put all functions together on panel
		final JPanel controls  = new JPanel();						
		controls.add(layoutPanel);
		controls.add(checkPanel);
		controls.add(VertexPanel);
		controls.add(EdgePanel);
		controls.add(randomPanel);
		controls.add(additionalPanel);
		controls.setBorder(BorderFactory.createTitledBorder("Controls: "));

		// Separate panel for different algorithms
		final JPanel descriptionPanel = new JPanel();
		descriptionPanel.setLayout(new BorderLayout());
		descriptionPanel.add(algoPanel, BorderLayout.NORTH);
		// With no constraint, BorderLayout places the help text in the center, between the
		// algorithm chooser and the navigation box.
		descriptionPanel.add(helpText);
		descriptionPanel.add(navigationPanel, BorderLayout.SOUTH);
		descriptionPanel.setBorder(BorderFactory.createTitledBorder("Algorithms: "));

		add(descriptionPanel, BorderLayout.EAST);
		add(controls, BorderLayout.NORTH);
		
		/*
		 * Finally, we can initialize our graph (the one where the all the
		 * algorithms will run) and make different structures in it. 
		 */

		graf = new myGraph(this, graphMouse);
		graf.setHelpPlace(helpText);
		graf.setNavigationPlace(navigationPanel);
		// The starting graph has vertices 1 to 5, edges 1-2, 2-3 and 4-1, and vertex 5 isolated.
		graf.addNode(1);
		graf.addNode(2);
		graf.addNode(4);
		graf.addNode(3);
		graf.addNode(5);
		graf.addEdge(1, 2, 1.);
		graf.addEdge(2, 3, 2.);
		graf.addEdge(4, 1, 2.);
		graf.initialVizualizeGraph();

		// Started only after graf exists, because every wake reads graf.
		tA = new algModeThread();
		tA.start();
		newGraph = "";
	}
	
	public class algModeThread extends Thread {
		
		/**
		 * Declared synchronized, so the thread holds its own monitor for its whole life and gives
		 * it up only inside wait(). A listener's notify therefore gets through only while the
		 * thread is waiting.
		 */
		public synchronized void run()
		{
			// Loops while still holding the monitor, so each notify builds one new algorithm on the
			// current graph and then waits for the next one.
			while (true) {
				try {
					// Each notify wakes one pass. If the thread is interrupted, the stack trace is
					// printed and the pass still goes on to build an algorithm.
					wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}	

				// The names are compared by reference; this matches because algString is the same
				// literal object that was added to algoType. A null or unknown name falls through
				// every branch and leaves myAlgorithm unchanged.
				if (algString == "Dijkstra") {
					myAlgorithm = new Dijkstra(graf, start);
				}
				else if (algString == "DFS") {
					myAlgorithm = new DFS(graf, start);
				}
				else if (algString == "BFS") {
					myAlgorithm = new BFS(graf, start);
				}
				else if (algString == "Floyd-Warshall") {
					myAlgorithm = new FloydWarshall(graf);
				}
				else if (algString == "Kruskal") {
					myAlgorithm = new Kruskal(graf);
				}
				else if (algString == "Bellman-Ford") {
					myAlgorithm = new BellmanFord(graf, start);
				}
				else if (algString == "Components") {
					myAlgorithm = new ConnSubgraphs(graf);
				}
				else if (algString == "Bridges") {
					myAlgorithm = new Bridges(graf);
				}
				else if (algString == "Articulations") {
					myAlgorithm = new Articulation(graf);
				}
				else if (algString  == "Bipartity Test") {
					myAlgorithm = new BipartityTest(graf);
				}
			}
		}	
	}
	
	/**
	 * Adds the named shape's vertices and edges, all with weight 1.0, to whatever graf already
	 * holds. The graphType listener clears the graph first. A name that matches no branch adds
	 * nothing.
	 */
	public void newGraphMaker() {
		
		if (newGraph == "Petersen") {
			
			// Outer 5-cycle 1-2-3-4-5, spokes i to i+5, and inner star 6-8-10-7-9-6: 10 vertices
			// and 15 edges, each of degree 3.
			graf.addNode(1);
			graf.addNode(2);
			graf.addNode(4);
			graf.addNode(3);
			graf.addNode(5);
			graf.addNode(6);
			graf.addNode(7);
			graf.addNode(8);
			graf.addNode(9);
			graf.addNode(10);
			
			graf.addEdge(1, 2, 1.);
			graf.addEdge(2, 3, 1.);
			graf.addEdge(3, 4, 1.);
			graf.addEdge(4, 5, 1.);
			graf.addEdge(5, 1, 1.);
			graf.addEdge(1, 6, 1.);
			graf.addEdge(2, 7, 1.);
			graf.addEdge(3, 8, 1.);
			graf.addEdge(4, 9, 1.);
			graf.addEdge(5, 10, 1.);
			graf.addEdge(6, 8, 1.);
			graf.addEdge(7, 9, 1.);
			graf.addEdge(8, 10, 1.);
			graf.addEdge(9, 6, 1.);
			graf.addEdge(10, 7, 1.);
		}
		else if (newGraph == "Cube") {
			
			// Two 4-cycles, 1-2-3-4 and 5-6-7-8, joined by the rungs 1-5, 2-6, 3-7 and 4-8: 8
			// vertices and 12 edges.
			graf.addNode(1);
			graf.addNode(2);
			graf.addNode(4);
			graf.addNode(3);
			graf.addNode(5);
			graf.addNode(6);
			graf.addNode(7);
			graf.addNode(8);
			
			graf.addEdge(1, 2, 1.);
			graf.addEdge(2, 3, 1.);
			graf.addEdge(3, 4, 1.);
			graf.addEdge(4, 1, 1.);
			graf.addEdge(1, 5, 1.);
			graf.addEdge(2, 6, 1.);
			graf.addEdge(3, 7, 1.);
			graf.addEdge(4, 8, 1.);
			graf.addEdge(5, 6, 1.);
			graf.addEdge(6, 7, 1.);
			graf.addEdge(7, 8, 1.);
			graf.addEdge(8, 5, 1.);
		}
		else if (newGraph == "K3,3") {
			
			// The parts are {1,2,3} and {4,5,6}, and every cross pair is joined: 9 edges, none
			// inside a part.
			graf.addNode(1);
			graf.addNode(2);
			graf.addNode(3);
			graf.addNode(4);
			graf.addNode(5);
			graf.addNode(6);
			
			graf.addEdge(1, 4, 1.);
			graf.addEdge(1, 5, 1.);
			graf.addEdge(1, 6, 1.);
			graf.addEdge(2, 4, 1.);
			graf.addEdge(2, 5, 1.);
			graf.addEdge(2, 6, 1.);
			graf.addEdge(3, 4, 1.);
			graf.addEdge(3, 5, 1.);
			graf.addEdge(3, 6, 1.);
		}
		else if (newGraph == "K5") {
			
			// All 10 pairs of the 5 vertices are joined.
			graf.addNode(1);
			graf.addNode(2);
			graf.addNode(3);
			graf.addNode(4);
			graf.addNode(5);
			
			graf.addEdge(1, 2, 1.);
			graf.addEdge(1, 3, 1.);
			graf.addEdge(1, 4, 1.);
			graf.addEdge(1, 5, 1.);
			graf.addEdge(2, 3, 1.);
			graf.addEdge(2, 4, 1.);
			graf.addEdge(2, 5, 1.);
			graf.addEdge(3, 4, 1.);
			graf.addEdge(3, 5, 1.);
			graf.addEdge(4, 5, 1.);
		}
		else if (newGraph == "Cycle") {
			
			// A single 7-cycle, closed by the edge 7-1.
			graf.addNode(1);
			graf.addNode(2);
			graf.addNode(3);
			graf.addNode(4);
			graf.addNode(5);
			graf.addNode(6);
			graf.addNode(7);
			
			graf.addEdge(1, 2, 1.);
			graf.addEdge(2, 3, 1.);
			graf.addEdge(3, 4, 1.);
			graf.addEdge(4, 5, 1.);
			graf.addEdge(5, 6, 1.);
			graf.addEdge(6, 7, 1.);
			graf.addEdge(7, 1, 1.);
		}
		else if (newGraph == "Tree") {
			
			// Seven vertices and six edges with no cycle: 1 joins 2, 4 and 7; 2 joins 3; 4 joins 5
			// and 6.
			graf.addNode(1);
			graf.addNode(2);
			graf.addNode(3);
			graf.addNode(4);
			graf.addNode(5);
			graf.addNode(6);
			graf.addNode(7);
			
			graf.addEdge(1, 2, 1.);
			graf.addEdge(2, 3, 1.);
			graf.addEdge(1, 4, 1.);
			graf.addEdge(4, 5, 1.);
			graf.addEdge(4, 6, 1.);
			graf.addEdge(1, 7, 1.);
		}
	}

}
