package app.editor;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

/**
 * Draws the path of a realizer's shape onto a graphics context in two
 * separate passes.
 **/
public interface ShapeRenderer {
  /**
   * Fills the interior of the path. The outline is drawn by strokePath in a separate pass.
   */
  void fillPath(
    ShapeRealizer shape, RenderState state, GeneralPath path,
    Graphics2D gfx, boolean augmented );
  void strokePath(
    ShapeRealizer shape, RenderState state, GeneralPath path,
    Graphics2D gfx, boolean augmented );
}
