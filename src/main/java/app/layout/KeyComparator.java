package app.layout;

import app.util.DoubleCompare;

import java.util.Comparator;

/**
 * This comparator orders label entries by the x value
 * of their anchor.
 */
class KeyComparator
implements Comparator {
		private final RenderFlags renderFlags;

		KeyComparator(RenderFlags renderFlags) {
			this.renderFlags = renderFlags;
		}
		public int compare(Object o1, Object o2) {
			LabelEntry e1 = (LabelEntry) o1;
			LabelEntry e2 = (LabelEntry) o2;
			// Only x decides the order, so labels with equal x tie regardless of y.
			return DoubleCompare.compare(e1.anchor.x, e2.anchor.x);
		}
}
