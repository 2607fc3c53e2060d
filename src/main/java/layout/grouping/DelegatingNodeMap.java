/*
 * Map view whose lookups return the entry for the given node from the grouping data's node-id map.
 */
package layout.grouping;

import app.util.ValueMap;

class DelegatingNodeMap extends ValueMap {

  private final GroupingData groupingData;

  DelegatingNodeMap(final GroupingData groupingData) {
		this.groupingData = groupingData;
	}

  public Object get(final Object node) {
    return GroupingData.getNodeIds(groupingData).get(node);
  }
}
