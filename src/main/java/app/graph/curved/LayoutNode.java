package app.graph.curved;

import app.reflect.PointList;

/**
 * A node of a lane: its order in the lane, the lane, and its angular position (its index on the ring).
 */
abstract class LayoutNode
{

    LayoutNode(int order, int lane)
    {
        this.order = order;
        this.lane = lane;
    }

    /**
     * The angle in radians, which the layout sets from order.
     */
    double getIndex()
    {
        return angle;
    }

    int order;
    int lane;
    double angle;
    double weight;
    double height;
    LayoutNode root;
    PointList leftLinks;
    PointList rightLinks;
}
