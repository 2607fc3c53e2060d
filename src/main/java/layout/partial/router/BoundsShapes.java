/*
 * Shape source backed by a fixed bounds box: its shape elements are built from that box, and
 * getBounds returns the same box unchanged.
 */
package layout.partial.router;

import app.geom.Listener;
import layout.geom.ShapeElement;

class BoundsShapes extends ShapeSource
{
    private final Listener bounds;

    BoundsShapes(Listener bounds)
    {
        this.bounds = bounds;
    }

    ShapeElement[] createShapes()
    {
        return ShapeUtil.toElements(this.bounds);
    }

    public Listener getBounds()
    {
        return this.bounds;
    }
}
