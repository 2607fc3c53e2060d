package app.editor;

import app.reflect.DataMap;
import app.util.ValueMap;

class MarkedEdgePredicate extends ValueMap {
   private final DataMap markedInterEdges;
   private final RouterLayouter outer;

   MarkedEdgePredicate(RouterLayouter var1, DataMap var2) {
      this.outer = var1;
      this.markedInterEdges = var2;
   }

   public boolean getBool(Object var1) {
      // Compares by identity, so only the MARKED constant itself counts as true.
      return this.markedInterEdges.get(var1) == EdgeMarkingStage.MARKED;
   }
}
