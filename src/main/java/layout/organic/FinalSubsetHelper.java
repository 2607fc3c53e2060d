package layout.organic;

import java.util.Collection;
import java.util.HashSet;

/**
 * The nodes and edges of the final subset: those whose place a later round leaves as it is.
 */
class FinalSubsetHelper {
  private final HashSet items;

  FinalSubsetHelper(Collection items) {
    // Copies the collection, so later changes to the argument are not seen.
    this.items = new HashSet(items);
  }

  boolean contains(Object nodeOrEdge) {
    return items.contains(nodeOrEdge);
  }
}
