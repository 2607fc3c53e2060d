/*
 * Callback interface through which a painter draws a node realizer's hot spots.
 */
package app.editor;

import java.awt.Graphics2D;

public interface HotSpotPainterDelegate {
   void paintHotSpots(NodeRealizerImplHandle realizer, Graphics2D graphics);
}
