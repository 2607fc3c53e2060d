package layout.partial.router;

import app.geom.Geometry;
import app.geom.Label;
import app.geom.Listener;
import app.geom.Point2;
import layout.geom.ShapeElement;

/**
 * The four sides of a shape, in turn around it (a rectangle: UP, RIGHT, DOWN, LEFT).
 */
final class ShapeUtil
{
    private ShapeUtil()
    {
    }

    static ShapeElement[] toElements(Listener r)
    {
        // The corners are (x,y), (x+w,y), (x+w,y+h) and (x,y+h), in turn, as x,y pairs.
        return sides(new double[]{r.x, r.y, r.x + r.width, r.y, r.x + r.width, r.y + r.height, r.x, r.y + r.height});
    }

    /** The sides of the label's turned box, from its corners. */
    static ShapeElement[] toElements(Label label)
    {
        return sides(label.getCorners());
    }

    /** The sides of the segment's bounding box. */
    static ShapeElement[] toElements(Geometry segment)
    {
        return toElements(segment.getBounds());
    }

    /**
     * The array must hold at least eight numbers: four corners as x,y pairs.
     */
    private static ShapeElement[] sides(double[] c)
    {
        ShapeElement[] sides = new ShapeElement[4];
        for (int i = 0; i < 4; i++)
        {
            // Side i joins corner i to the next one; j wraps 3 back to 0 so the last side closes
            // the shape.
            int j = (i + 1) % 4;
            sides[i] = new ShapeElement(new Geometry(new Point2(c[2 * i], c[2 * i + 1]), new Point2(c[2 * j], c[2 * j + 1])));
        }
        return sides;
    }
}
