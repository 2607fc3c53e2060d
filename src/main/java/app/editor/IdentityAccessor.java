/*
 * Value map whose get returns the key itself, so every object maps to itself.
 */
package app.editor;

import app.util.MapFactory;
import app.util.ValueMap;

class IdentityAccessor extends ValueMap {
   private final MapFactory outer;

   IdentityAccessor(MapFactory factory) {
      this.outer = factory;
   }

   public Object get(Object key) {
      return key;
   }
}
