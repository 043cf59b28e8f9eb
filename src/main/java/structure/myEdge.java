package structure;

/**
 * Undirected weighted edge of myGraph. It keeps its two end vertices and its weight; two edges with
 * the same ends stay different objects.
 */
public class myEdge {

    private int vertex1;
    private int vertex2;
    private double weight;

    public myEdge(int from, int to, double weight){
        vertex1 = from;
        vertex2 = to;
        this.weight = weight;
    }

    public int getVertex1(){
        return vertex1;
    }

    public int getVertex2(){
        return vertex2;
    }

    public double getWeight(){
        return weight;
    }
}
