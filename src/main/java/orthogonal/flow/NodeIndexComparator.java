/*
 * Orders Integer values in ascending order via DoubleCompare. The constructor argument is not
 * stored, so the order depends only on the two values; non-Integer arguments throw
 * ClassCastException.
 */
package orthogonal.flow;

import app.util.DoubleCompare;

import java.util.Comparator;

class NodeIndexComparator
	implements Comparator {
	NodeIndexComparator(NodeOrdering ordering) {
		super();
		
	}

	public int compare(Object o1, Object o2) {

		Integer l = (Integer) o1;
		Integer l2 = (Integer) o2;
		return DoubleCompare.compare(l.intValue(), l2.intValue());
	}
}
