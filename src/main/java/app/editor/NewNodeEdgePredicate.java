package app.editor;

import java.util.HashSet;
import app.reflect.Edge2;
import app.util.ValueMap;

class NewNodeEdgePredicate extends ValueMap {
   private final HashSet newNodes;
   private final EdgeMarkingStage outer;

   NewNodeEdgePredicate(EdgeMarkingStage var1, HashSet var2) {
      this.outer = var1;
      this.newNodes = var2;
   }

   /**
    * True only when neither end of the edge is in newNodes. Keys that are not edges fail the cast.
    */
   public boolean getBool(Object var1) {
      Edge2 var2 = (Edge2)var1;
      return !this.newNodes.contains(var2.getSource()) && !this.newNodes.contains(var2.getTarget());
   }
}
