/*
 * Wraps one layout element as a holder that can report bounds, test intersection and move,
 * choosing its behavior by a mode byte. The element is a node, an edge, a LabelSpec attached to a
 * node, or a LineFeature attached to an edge. target holds the element itself, and extra holds the
 * owning node or edge in the two label-like modes. Geometry is read from and written to the model
 * reached through BoundsContext.getModel on the outer context, so a translate changes that model
 * directly.
 */
package layout.partial.router;

import app.geom.Point2;
import app.geom.Listener;
import app.geom.ScopedHolder;
import app.geom.SegmentCursor;
import app.mirira.LabelSpec;
import app.mirira.LineFeature;
import app.mirira.NodeSize;
import app.reflect.Edge2;
import app.reflect.NodeHandle;
import app.reflect.PointList;
import app.reflect.Selection;

class ElementBounds implements ScopedHolder
{
    static final byte MODE_NODE = 0;
    static final byte MODE_EDGE = 1;
    static final byte MODE_AREA = 2;
    static final byte MODE_PARTIAL = 3;
    Object target;
    Object extra;
    byte mode;
    private final BoundsContext outer;

    ElementBounds(BoundsContext outer, Object target, Object extra, byte b)
    {
        this.outer = outer;
        this.target = target;
        this.extra = extra;
        this.mode = b;
    }

    /**
     * Modes 2 and 3, whose targets are a LabelSpec or a LineFeature, count as compound; node and
     * edge modes do not.
     */
    public boolean isCompound()
    {
        return this.mode == 2 || this.mode == 3;
    }

    /**
     * Edges move every bend by the offset, and nodes move their location. Modes 2 and 3 match
     * neither branch, so this method leaves them where they are.
     */
    public void translate(double dx, double dy)
    {
        boolean flag = Switches.flag;
        if(this.mode == 1)
        {
            PointList bends = BoundsContext.getModel(this.outer).getEdgeBendList((Edge2)this.target);
            // The bends are shifted into a new list that is then handed to the model in one set
            // call. Example: bends (1,1) and (3,2) with dx=2, dy=-1 become (3,0) and (5,1).
            PointList moved = new PointList();
            Selection iterator = bends.iterator();

            while(iterator.hasNext())
            {
                Point2 point = iterator.point();
                moved.add(new Point2(point.x + dx, point.y + dy));
                iterator.advance();
                if(flag)
                {
                    break;
                }
            }

            BoundsContext.getModel(this.outer).setEdgeBendsFromSeq((Edge2)this.target, moved);
            if(!flag)
            {
                return;
            }
        }

        if(this.mode == 0)
        {
            Point2 location = BoundsContext.getModel(this.outer).getNodeLocation((NodeHandle)this.target);
            BoundsContext.getModel(this.outer).setNodeLocation((NodeHandle)this.target, new Point2(location.x + dx, location.y + dy));
        }

    }

    /**
     * Returns an axis-aligned box. An edge takes the extent of all its path points, the label-like
     * modes ask their own placement or box, and a node copies the model's node box.
     */
    public Listener getBounds()
    {
        boolean flag = Switches.flag;
        if(this.mode == 1)
        {
            // Starting at the extremes lets the first point set both min and max. Example: points
            // (0,5) and (4,1) give Listener(0, 1, 4, 4).
            double minX = Double.MAX_VALUE;
            double minY = Double.MAX_VALUE;
            double maxX = -1.7976931348623157E308D;
            double maxY = -1.7976931348623157E308D;
            Selection iterator = BoundsContext.getModel(this.outer).getEdgePathPoints((Edge2)this.target).iterator();

            while(iterator.hasNext())
            {
                Point2 point = iterator.point();
                minX = Math.min(minX, point.x);
                minY = Math.min(minY, point.y);
                maxX = Math.max(maxX, point.x);
                maxY = Math.max(maxY, point.y);
                iterator.advance();
                if(flag)
                {
                    break;
                }
            }

            // An edge with no path points keeps the starting extremes, so maxX - minX comes out as
            // negative infinity for both width and height.
            return new Listener(minX, minY, maxX - minX, maxY - minY);
        }
        else if(this.mode == 3)
        {
            Edge2 edge = (Edge2)this.extra;
            LineFeature feature = (LineFeature)this.target;
            // Bounds are those of the label's current place.
            return feature.getPlacement().getBounds();
        }
        else if(this.mode == 2)
        {
            NodeHandle node = (NodeHandle)this.extra;
            LabelSpec label = (LabelSpec)this.target;
            return label.getLabelBox().getBounds();
        }
        else
        {
            // Mode 0, or any mode not handled above, falls through to the node box, and target is
            // passed to the model uncast.
            NodeSize box = BoundsContext.getModel(this.outer).getNodeBox(this.target);
            return new Listener(box.getX(), box.getY(), box.getWidth(), box.getHeight());
        }
    }

    /**
     * An edge is tested one path segment at a time and stops at the first segment that meets the
     * box. A box that lies only inside a bent edge's bounding box therefore does not count as a
     * hit.
     */
    public boolean intersects(Listener bounds)
    {
        boolean flag = Switches.flag;
        if(this.mode == 1)
        {
            SegmentCursor segments = BoundsContext.getModel(this.outer).getEdgePathShape((Edge2)this.target).segments();

            boolean result;
            do
            {
                if(!segments.hasNext())
                {
                    result = false;
                    break;
                }

                result = segments.current().intersects(bounds);
                if(flag)
                {
                    break;
                }

                if(result)
                {
                    result = true;
                    break;
                }

                segments.advance();
            } while(!flag);

            return result;
        }
        else
        {
            // Nodes and the label-like modes compare their getBounds box with the given box.
            return Listener.intersects(bounds, this.getBounds());
        }
    }
}
