/*
 * Edge predicate that is true only when neither endpoint is in the given set of new nodes. Keys
 * must be Edge2, or the cast throws ClassCastException.
 */
package app.editor;

import java.util.HashSet;
import app.reflect.Edge2;
import app.util.ValueMap;

class NewNodeEdgePredicate extends ValueMap {
   private final HashSet newNodes;
   private final EdgeMarkingStage outer;

   NewNodeEdgePredicate(EdgeMarkingStage stage, HashSet newNodes) {
      this.outer = stage;
      this.newNodes = newNodes;
   }

   public boolean getBool(Object key) {
      Edge2 edge = (Edge2)key;
      return !this.newNodes.contains(edge.getSource()) && !this.newNodes.contains(edge.getTarget());
   }
}
