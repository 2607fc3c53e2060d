/*
 * Looks up each key's double in the map and negates DoubleCompare's result, so a sort puts the key
 * with the largest value first, e.g. 5 before 2.
 */
package app.mirira;

import app.reflect.TypeSizeMap;
import app.util.DoubleCompare;

import java.util.Comparator;

//orders keys by descending value
class ReverseValueComparator implements Comparator  {
	
	private final TypeSizeMap type2Rectangles;

	ReverseValueComparator(TypeSizeMap com) {
		type2Rectangles = com;
	}

	public int compare(Object o1, Object o2) {
		return -DoubleCompare.compare(
			type2Rectangles.getDouble(o1), 
			type2Rectangles.getDouble(o2)
		);
	}
}
