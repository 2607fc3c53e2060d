/*
 * Maps every node in the given set to the one main Placement and all other nodes to null. The set
 * is kept by reference, so later changes to it change the result.
 */
package layout.organic;

import app.util.ValueMap;
import layout.organic.core.Placement;

import java.util.HashSet;

class TopLevelPlacementMap extends ValueMap {

	private final HashSet topLevelNodes;
	private final Placement mainPlacement;
	private final OrganicLayouter layouter;

	TopLevelPlacementMap(OrganicLayouter layouter, HashSet topLevelNodes, Placement mainPlacement) {
		this.layouter = layouter;
		this.topLevelNodes = topLevelNodes;
		this.mainPlacement = mainPlacement;
	}

	public Object get(Object nodestate) {
		if (!(topLevelNodes.contains(nodestate))) {
			return null;
		}
		return mainPlacement;
	}
}
