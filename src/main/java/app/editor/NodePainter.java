/*
 * Contract for drawing a node item, in place or into a given rectangle, and for reporting its
 * outline and bounds as labels.
 */
package app.editor;

import java.awt.Graphics2D;

import app.geom.Label;

public interface NodePainter {
  void paint(NodeItem canvas, Graphics2D gc);
  void paintAt(NodeItem canvas, Graphics2D gc, double x, double y, double w, double h);
  void paintSelectedAt(NodeItem canvas, Graphics2D gc, double x, double y, double w, double h);
  Label outline(NodeItem canvas);
  Label bounds(NodeItem canvas);
}
