/*
 * Maps each node not flagged in subsetData to the marker string "nonfixed" and flagged nodes to
 * null; subsetData must not be null here.
 */
package layout.organic;

import app.reflect.DataMap;
import app.util.ValueMap;

class NonFixedMap extends ValueMap {

	private final OrganicLayouter layouter;
	private final DataMap subsetData;

	NonFixedMap(OrganicLayouter layouter, DataMap subsetData) {
		this.layouter = layouter;
		this.subsetData = subsetData;
	}

	public Object get(Object nodestate) {
		return !(subsetData.getBool(nodestate)) ? "nonfixed" : null;
	}
}
