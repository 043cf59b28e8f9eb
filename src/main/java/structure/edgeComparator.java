/*
 * Orders edges by ascending weight, and edges of equal weight compare as equal.
 */
package structure;

import java.util.Comparator;

public class edgeComparator implements Comparator<myEdge>{

	public int compare(myEdge a, myEdge b) {
		if (a.getWeight() == b.getWeight()){
			return 0;
		}
		if (a.getWeight() > b.getWeight()){
			return 1;
		}
		else {
			return -1;
		}
	}


}
