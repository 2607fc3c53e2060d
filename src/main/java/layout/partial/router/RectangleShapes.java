/*
 * Shape source over a Geometry rectangle: its shape elements are converted from the rectangle, and
 * its bounds come directly from the rectangle.
 */
package layout.partial.router;

import app.geom.Geometry;
import app.geom.Listener;
import layout.geom.ShapeElement;

class RectangleShapes extends ShapeSource
{
    private final Geometry rectangle;

    RectangleShapes(Geometry rectangle)
    {
        this.rectangle = rectangle;
    }

    ShapeElement[] createShapes()
    {
        return ShapeUtil.toElements(this.rectangle);
    }

    public Listener getBounds()
    {
        return this.rectangle.getBounds();
    }
}
