package layout.organic;

import app.reflect.DataMap;
import app.util.ValueMap;

/**
 * A {@link ValueMap} that only yields values for nodes flagged as group nodes.
 */
class GroupNodeMap extends ValueMap {

	private final OrganicLayouter layouter;
	private final DataMap node2IsGroup;

	GroupNodeMap(OrganicLayouter layouter, DataMap node2IsGroup) {
		this.layouter = layouter;
		this.node2IsGroup = node2IsGroup;
	}

	/**
	 * Yields the parent map entry only for nodes flagged as groups. Without a flag map, every node
	 * yields null.
	 */
	public Object get(Object nodestate) {
		return node2IsGroup != null && node2IsGroup.getBool(nodestate)
			? OrganicLayouter.getParentMap(layouter).get(nodestate) : null;
	}
}
