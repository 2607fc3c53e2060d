package layout.partial.router;

import layout.geom.Rectangle;
import layout.geom.ShapeElement;

/**
 * Shape source over a fixed rectangle; getBounds returns that same instance.
 */
class BoundsShapes extends ShapeSource
{
    private final Rectangle bounds;

    BoundsShapes(Rectangle bounds)
    {
        this.bounds = bounds;
    }

    ShapeElement[] createShapes()
    {
        return ShapeUtil.toElements(this.bounds);
    }

    public Rectangle getBounds()
    {
        return this.bounds;
    }
}
