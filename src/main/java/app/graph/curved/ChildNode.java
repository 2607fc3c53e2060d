/*
 * Represents a node owned by an edge, and computes a sweep angle by interpolating between the
 * root's angle and a weighted leaf's angle. The interpolation is by where this node's lane lies
 * between their lanes.
 */
package app.graph.curved;

import app.reflect.Edge2;

class ChildNode extends LayoutNode
{

    ChildNode(int lane, int order, Edge2 owner)
    {
        super(order, lane);
        this.owner = owner;
    }

    Edge2 getOwner()
    {
        return owner;
    }

    double getSweep()
    {
        return sweep;
    }

    /**
     * The loop always steps at least once, so this node's own weight is never tested. For example,
     * xR 0, xL 10 and xInnerLeaf 40 give mu 0.25, and with del 1.0 the sweep is angle0 + 0.25,
     * normalized.
     */
    public void computeSweep(RouteLane lanes[])
    {
        double xL = lanes[lane].getMinX();
        double angle0 = root.getIndex();
        double xR = lanes[root.lane].getMinX();
        LayoutNode leaf = this;
        // descend to the first node with a non-zero weight
        do
        {
            leaf = leaf.rightLinks != null ? (LayoutNode)leaf.rightLinks.first() : (LayoutNode)leaf.leftLinks.first();
        } while(leaf.weight == 0.0D);
        double angleLeaf = leaf.getIndex();
        double xInnerLeaf = lanes[leaf.lane].getMinX();
        double mu = (xL - xR) / (xInnerLeaf - xR);
        double del = PolarPoint.angleDelta(angle0, angleLeaf, PolarPoint.isCcwBetween(angle0, angleLeaf));
        sweep = PolarPoint.normalizeAngle(angle0 + mu * del);
    }

    private final Edge2 owner;
    private double sweep;
}
