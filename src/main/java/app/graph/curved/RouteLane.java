/*
 * Describes one lane: its index, an x range set through the setters, and an ordered list of layout
 * nodes. ChildNode reads getMinX when it computes its sweep. The cyclic cursor methods treat the
 * node list as a ring, so walking past either end wraps to the other end.
 */
package app.graph.curved;

import app.reflect.NodeCursor;
import app.reflect.PointList;

class RouteLane
{

    RouteLane(int index)
    {
        this.index = index;
        nodes = new PointList();
    }

    int getIndex()
    {
        return index;
    }

    double getMinX()
    {
        return minX;
    }

    void setMinX(double value)
    {
        minX = value;
    }

    double getMaxX()
    {
        return maxX;
    }

    void setMaxX(double value)
    {
        maxX = value;
    }

    NodeCursor firstCursor()
    {
        return nodes.head();
    }

    NodeCursor lastCursor()
    {
        return nodes.tail();
    }

    // successor of the cursor, wrapping around to the first node
    NodeCursor nextCyclic(NodeCursor cursor)
    {
        return cursor.next() != null ? cursor.next() : nodes.head();
    }

    // predecessor of the cursor, wrapping around to the last node
    NodeCursor prevCyclic(NodeCursor cursor)
    {
        return cursor.prev() != null ? cursor.prev() : nodes.tail();
    }

    /**
     * Appends the node, so insertion order is lane order.
     */
    void addNode(LayoutNode node)
    {
        nodes.add(node);
    }

    private int index;
    private double minX;
    private double maxX;
    private PointList nodes;
}
