/*
 * Marker object whose only behaviour is its descriptive toString text.
 */
package app.editor;

final class SloppyRectPaintOff {
  public String toString(){
    return "sloppy rect painting off";
  }
}
