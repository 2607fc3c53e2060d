/*
 * Returns each key itself as its value; the owner is only stored.
 */
package layout.organic;

import app.util.ValueMap;

/**
 * Maps every key to itself.
 */
class IdentityNodeMap extends ValueMap {

	private final OrganicLayerStage owner;

	IdentityNodeMap(OrganicLayerStage owner) {
		this.owner = owner;
	}

	public Object get(Object key) {
		return key;
	}

}
