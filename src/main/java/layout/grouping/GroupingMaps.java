/*
 * Bundles four node maps, each created empty per instance, into one shareable object.
 */
package layout.grouping;

import app.reflect.NodeMap;

class GroupingMaps {

  NodeMap originalNodes = new NodeMap();
  NodeMap originalSrcToAggregated = new NodeMap();
  NodeMap originalTgtToAggregated = new NodeMap();
  NodeMap aggregatedToOriginal = new NodeMap();
}
