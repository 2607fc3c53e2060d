/*
 * Boolean node map that is true when the node's inertia value is below 1 (0.5 yes, 1.0 no), and
 * true for every node when no inertia data is given.
 */
package layout.organic;

import app.reflect.DataMap;
import app.util.ValueMap;

class LowInertiaMap extends ValueMap {

	private final OrganicLayouter layouter;
	private final DataMap inertiaData;

	LowInertiaMap(OrganicLayouter layouter, DataMap inertiaData) {
		this.layouter = layouter;
		this.inertiaData = inertiaData;
	}

	public boolean getBool(Object node) {
		return inertiaData == null || inertiaData.getDouble(node) < 1.0D;
	}
}
