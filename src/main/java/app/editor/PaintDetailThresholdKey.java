/*
 * Rendering hint key that accepts only Double values. RenderingHints.Key forbids a second live
 * instance of this subclass with the same integer, so one instance must be shared.
 */
package app.editor;

import java.awt.RenderingHints;

class PaintDetailThresholdKey extends RenderingHints.Key {
  PaintDetailThresholdKey() {
    super( 6001 );
  }
  public boolean isCompatibleValue( Object obj ) {
    return obj instanceof Double;
  }
  public String toString() {
    return "Paint detail threshold key";
  }
}
