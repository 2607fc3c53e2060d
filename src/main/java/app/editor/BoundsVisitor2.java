/*
 * Callback that receives a node item together with a rectangle of bounds.
 */
package app.editor;

import java.awt.geom.Rectangle2D;

public interface BoundsVisitor2 {
    void visit(NodeItem canvas, Rectangle2D bounds);
}
