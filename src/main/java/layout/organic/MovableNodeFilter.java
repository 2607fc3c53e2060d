/*
 * Judges each edge by its source node alone: group nodes take their value from the fixed-group
 * map, and other nodes are accepted only when they are not marked laid out.
 */
package layout.organic;

import app.reflect.BooleanPropertyMap;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.util.ValueMap;

/**
 * Accepts an edge depending on its source node.
 */
class MovableNodeFilter extends ValueMap {

	private final DataMap groupDataProvider;
	private final BooleanPropertyMap isFixedGroupNodeMap;
	private final BooleanPropertyMap laidOutNodes;
	private final OrganicLayouter outer;

	MovableNodeFilter(
			OrganicLayouter layouter,
			DataMap groupDataProvider,
			BooleanPropertyMap isFixedGroupNodeMap,
			BooleanPropertyMap laidOutNodes) {
		this.outer = layouter;
		this.groupDataProvider = groupDataProvider;
		this.isFixedGroupNodeMap = isFixedGroupNodeMap;
		this.laidOutNodes = laidOutNodes;
	}

	public boolean getBool(Object edge) {
		// Any key that is not an edge is rejected.
		if (edge instanceof Edge2) {
			Edge2 ed = ((Edge2) edge);
			// Without a group provider, every source is treated as a plain node.
			if (groupDataProvider != null && groupDataProvider
					.getBool(ed.source())) {
				return isFixedGroupNodeMap.getBool(ed.source());
			} else {
				return !laidOutNodes.getBool(ed.source());
			}
		} else {
			return false;
		}
	}

}
