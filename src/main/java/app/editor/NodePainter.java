package app.editor;

import java.awt.Graphics2D;

import app.geom.Label;

public interface NodePainter {
  void paint(GraphCanvas canvas, Graphics2D gc);
  /**
   * Paints into the given box instead of the canvas's own bounds.
   */
  void paintAt(GraphCanvas canvas, Graphics2D gc, double x, double y, double w, double h);
  void paintSelectedAt(GraphCanvas canvas, Graphics2D gc, double x, double y, double w, double h);
  Label outline(GraphCanvas canvas);
  Label bounds(GraphCanvas canvas);
}
