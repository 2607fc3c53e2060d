/*
 * Holds a node's index, x, point, width and height. The fields are package-private, so this
 * package sets them directly while outside code only reads them through the getters.
 */
package app.graph.curved;

import app.geom.Point2;

/**
 * Index, position and size of a node.
 *
 * @see CurvedLayout
 */
public class NodeState
{

    public int getIndex()
    {
        return index;
    }

    public double getX()
    {
        return x;
    }

    public Point2 getPoint()
    {
        return point;
    }

    public double getWidth()
    {
        return width;
    }

    public double getHeight()
    {
        return height;
    }

    int index;
    double x;
    Point2 point;
    double width;
    double height;
}
