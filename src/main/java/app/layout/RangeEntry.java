package app.layout;

import app.reflect.Edge2;

/**
 * The range from low to high an edge takes at a position of a series.
 */
class RangeEntry {
	final Edge2 edge;
	double position;
	final double low;
	final double high;

	RangeEntry(Edge2 edge, double position, double low, double high) {
		this.edge = edge;
		this.position = position;
		this.low = low;
		this.high = high;
	}

	/**
	 * Only the position can change; edge and range stay fixed. Returns the new position.
	 */
	static double setPosition(RangeEntry entry, double position) {
		return entry.position = position;
	}
}
