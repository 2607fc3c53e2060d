/*
 * Shape source backed by a Label geometry: its shape elements are converted from that geometry,
 * and its bounds come from the geometry's own getBounds.
 */
package layout.partial.router;

import app.geom.Label;
import app.geom.Listener;
import layout.geom.ShapeElement;

class GeometryShapes extends ShapeSource
{
    private final Label shape;

    GeometryShapes(Label shape)
    {
        this.shape = shape;
    }

    ShapeElement[] createShapes()
    {
        return ShapeUtil.toElements(this.shape);
    }

    public Listener getBounds()
    {
        return this.shape.getBounds();
    }
}
