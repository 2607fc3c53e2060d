/*
 * Boolean view over a data map: getBool is true only when the stored value is the
 * EdgeMarkingStage.MARKED instance, compared by identity.
 */
package app.editor;

import app.reflect.DataMap;
import app.util.ValueMap;

class MarkedEdgePredicate extends ValueMap {
   private final DataMap markedInterEdges;
   private final RouterLayouter outer;

   MarkedEdgePredicate(RouterLayouter layouter, DataMap markedInterEdges) {
      this.outer = layouter;
      this.markedInterEdges = markedInterEdges;
   }

   public boolean getBool(Object key) {
      return this.markedInterEdges.get(key) == EdgeMarkingStage.MARKED;
   }
}
