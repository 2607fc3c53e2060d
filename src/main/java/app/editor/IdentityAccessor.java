package app.editor;

import app.util.MapFactory;
import app.util.ValueMap;

class IdentityAccessor extends ValueMap {
   private final MapFactory outer;

   IdentityAccessor(MapFactory var1) {
      this.outer = var1;
   }

   /**
    * Every key maps to itself.
    */
   public Object get(Object var1) {
      return var1;
   }
}
