package app.graph.curved;

import app.geom.Point2;
import app.reflect.NodeCursor;
import app.reflect.PointList;

import java.util.List;

/**
 * Base of the routers: turns lane nodes into polar points (the middle of the node's lane, at the
 * node's angle) and cleans up the routed points.
 */
abstract class RouterBase implements PathSolver
{

    double segmentLength()
    {
        return segmentLength;
    }

    PointList collect(List items, RouteLane lanes[])
    {
        PointList pts = new PointList();
        for(int i = 0; i < items.size(); i++)
        {
            LayoutNode node = (LayoutNode)items.get(i);
            RouteLane lane = lanes[node.lane];
            // Child nodes use their own sweep angle instead of their index.
            double angle = node instanceof ChildNode ? ((ChildNode)node).getSweep() : node.getIndex();
            // The radius is the middle of the lane's band. The layout centres the band on the
            // ring's radius.
            pts.add(new PolarPoint(0.5D * (lane.getMinX() + lane.getMaxX()), angle));
        }
        return pts;
    }

    // drops points that repeat their predecessor
    void finish(PointList points)
    {
        NodeCursor c = points.head();
        // After a removal c stays where it is, so a run of repeats shrinks to one point.
        while(c != null && c.next() != null)
        {
            NodeCursor next = c.next();
            Point2 p = (Point2)c.value();
            Point2 q = (Point2)next.value();
            // Absolute 1e-9 on each coordinate, whatever the scale of the drawing.
            if(Math.abs(p.getX() - q.getX()) < 1e-9D && Math.abs(p.getY() - q.getY()) < 1e-9D)
                points.removeCell(next);
            else
                c = next;
        }
    }

    boolean strict;
    double segmentLength = 10.0D;
}
