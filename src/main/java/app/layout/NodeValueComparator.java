package app.layout;

import java.util.Comparator;

/** 
 * Comparator on sort items by their values, in the reverse
 * order of 'NumberOrder.compareValues'.
 */
class NodeValueComparator
implements Comparator {
		private final ChartAxes axes;
		NodeValueComparator(ChartAxes axes) {
			this.axes = axes;
		}
		public int compare(Object o1, Object o2) {
			// Negation reverses NumberOrder.compareValues; the axes field is not used here.
			return -NumberOrder.compareValues(((SortItem) o1).getValue(), ((SortItem) o2).getValue());
		}
}
