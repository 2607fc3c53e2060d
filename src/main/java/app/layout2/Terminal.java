/*
 * Abstract holder tagged with one of four fixed kinds, 0 to 3 from north going clockwise;
 * subclasses supply getValue.
 */
package app.layout2;

import app.geom.ScopedHolder;

abstract class Terminal implements ScopedHolder {
   static final byte KIND_NORTH = 0;
   static final byte KIND_EAST = 1;
   static final byte KIND_SOUTH = 2;
   static final byte KIND_WEST = 3;
   private final byte kind;

   Terminal(byte kind) {
      this.kind = kind;
   }

   public byte getKind() {
      return this.kind;
   }

   public abstract Object getValue();
}
