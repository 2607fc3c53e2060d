/*
 * Base for shape sources that turn a box-like object into side shape elements and attach a given
 * element to one of those sides by direction. The static factories choose the subclass for a
 * bounds box, a Label, a Geometry, or two corner points.
 */
package layout.partial.router;

import app.geom.Geometry;
import app.geom.Label;
import app.geom.Point2;
import app.geom.Listener;
import app.geom.ScopedHolder;
import layout.geom.ShapeElement;
import app.mirira.Direction;

abstract class ShapeSource implements ScopedHolder
{
    /**
     * Built on the first apply and reused afterward; indexes 0 to 3 serve UP, RIGHT, DOWN and
     * LEFT.
     */
    private ShapeElement[] shapes;

    abstract ShapeElement[] createShapes();

    /**
     * UP and LEFT attach with attachTo, while RIGHT and DOWN use attachSide. Any other direction
     * reaches the final throw and raises IllegalStateException.
     */
    void apply(ShapeElement shapeElement, Direction direction)
    {
        boolean flag = Switches.flag;
        if(this.shapes == null)
        {
            this.shapes = this.createShapes();
        }

        if(Direction.UP.equals(direction))
        {
            shapeElement.attachTo(this.shapes[0]);
            if(!flag)
            {
                return;
            }
        }

        if(Direction.RIGHT.equals(direction))
        {
            shapeElement.attachSide(this.shapes[1]);
            if(!flag)
            {
                return;
            }
        }

        if(Direction.DOWN.equals(direction))
        {
            shapeElement.attachSide(this.shapes[2]);
            if(!flag)
            {
                return;
            }
        }

        if(Direction.LEFT.equals(direction))
        {
            shapeElement.attachTo(this.shapes[3]);
            if(!flag)
            {
                return;
            }
        }

        throw new IllegalStateException();
    }

    static ShapeSource fromBounds(Listener bounds)
    {
        return new BoundsShapes(bounds);
    }

    static ShapeSource fromGeometry(Label geometry)
    {
        return new GeometryShapes(geometry);
    }

    static ShapeSource fromRectangle(Geometry rectangle)
    {
        return new RectangleShapes(rectangle);
    }

    /**
     * The two points become a Geometry spanning them, which is then handled like a rectangle
     * source.
     */
    static ShapeSource fromPoints(Point2 point1, Point2 point2)
    {
        return new RectangleShapes(new Geometry(point1, point2));
    }
}
