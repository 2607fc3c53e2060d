package app.editor;

import app.util.ValueMap;

class IdentityAccessor extends ValueMap {
   private final DataMapSupport outer;

   IdentityAccessor(DataMapSupport var1) {
      this.outer = var1;
   }

   /**
    * Every key maps to itself.
    */
   public Object get(Object var1) {
      return var1;
   }
}
