package app.layout2;

import app.mirira.GraphModelBase;
import app.geom.Listener;
import app.layout.ordering.NodeSource;
import app.layout.ordering.RouteSet;
import app.layout.ordering.RouteSetBuilder;
import app.layout.ordering.RouteStep;
import app.reflect.BooleanPropertyMap;
import app.reflect.NodeHandle;
import app.reflect.NodeSet;
import app.util.DoubleCompare;

/**
 * Assigns layers by sweeping nodes in comparator order and starting a new layer whenever a node's
 * horizontal extent begins right of everything seen so far.
 */
public class NodeSizeLayerer implements PlacementStep, RouteStep{
    
    private double scalingFactor = 1.0D;
    
    // following fields bound the horizontal extent computed for each node
    private double minNodeSize =  0;
    private double maxNodeSize =   Double.MAX_VALUE;
    private double nodeOffset = 0;
    
    
    
    
    public double getScalingFactor() {
        return scalingFactor;
    }
    
    /**
     * Zero is allowed; the extent then reduces to twice the offset, clamped to the min and max
     * sizes.
     */
    public void setScalingFactor(double scalingFactor) {
        if (scalingFactor < 0) {
            throw new IllegalArgumentException("Scaling factor should be non-negative: "+scalingFactor);
        }
        this.scalingFactor = scalingFactor;
    }
    
    /**
   * Returns the largest size a node is allowed to have.
   *
   * @return the largest size a node is allowed to have
   * @see #setMaxNodeSize(double)
   */
    public double getMaxNodeSize() {
        return maxNodeSize;
    }
    
    /**
   * Stores the largest node size allowed.
   *
   * @param d the largest node size allowed
   * @see #getMaxNodeSize()
   */
    public void setMaxNodeSize(double d) {
        if (d < 0) {
            throw new IllegalArgumentException("Maximum node size must be non-negative: "+d);
        }
        this.maxNodeSize = d;
    }
    
    /**
     * Returns the smallest size a node is allowed to have.
     *
     * @return the smallest size a node is allowed to have
     * @see #setMinNodeSize(double)
     */
    public double getMinNodeSize() {
        return minNodeSize;
    }
    
    public void setMinNodeSize(double minNodeSize) {
        if (minNodeSize < 0) {
            throw new IllegalArgumentException("Minimum node size must be non-negative: "+minNodeSize);
        }
        this.minNodeSize = minNodeSize;
    }
    /**
   * Stores the offset that is added on each side of a node's scaled width.
   *
   * @param v the offset added on each side of a node's scaled width
   * @see #getNodeOffset()
   */
    public void setNodeOffset(double v) {
        // Unlike the other setters, this accepts negative values, which narrow each node's extent.
        this.nodeOffset = v;
    }
    
    /**
   * Returns the offset that is added on each side of a node's scaled width.
   *
   * @return the offset added on each side of a node's scaled width
   * @see #setNodeOffset(double)
   */
    public double getNodeOffset() {
        return nodeOffset;
    }
    
    
    
    /*Implementation of interface PlacementStep*/
    
    
    public int place(GraphModelBase graph, BooleanPropertyMap placementMap, NodeSet nodeSet) {
        // An empty graph yields zero layers and leaves both maps untouched.
        if (graph.isEmpty()) {
            return 0;
        }
        NodeHandle[] nodes = graph.nodeArray();
        DoubleCompare.sort(nodes, new NodeOrderComparator(this, graph));
        int layer = 0;
        double currentRightX = getRightX(graph, nodes[0]);
        placementMap.set(nodes[0], layer);
        for (int i = 1; i < nodes.length; i++) {
            NodeHandle n = nodes[i];
            double leftX = getLeftX(graph, n);
            double rightX = getRightX(graph, n);
            // The comparison is strict, so extents that merely touch (leftX == currentRightX) stay
            // in the same layer.
            if (leftX > currentRightX) {
                layer++;
                currentRightX = rightX;
            } else if (rightX > currentRightX) {
                // if n extends the area of previous node(s), mark as end
                currentRightX = rightX;
            }
            placementMap.set(n, layer);
        }
        nodeSet.addAll(NodeGrouping.group(graph, placementMap));
        // Turns the last layer index into a layer count.
        ++layer;
        return layer;
    }
    
    
    protected double getLeftX(GraphModelBase graph, NodeHandle n) {
        Listener node_bounds = graph.getNodeBounds(n);
        // Example: width 30, scaling 1 and offset 5 give ns = 40, centered on the box, so leftX =
        // x - 5 and rightX = x + 35. The max is applied outermost, so minNodeSize wins if it
        // exceeds maxNodeSize.
        double ns = Math.max(minNodeSize, Math.min(maxNodeSize, nodeOffset * 2.0D +  node_bounds.getWidth() * scalingFactor));
        return node_bounds.getX() + 0.5D * (node_bounds.getWidth() - ns);
    }
    
    protected double getRightX(GraphModelBase graph, NodeHandle n) {
        Listener node_bounds = graph.getNodeBounds(n);
        double ns = Math.max(minNodeSize, Math.min(maxNodeSize, nodeOffset * 2.0D + node_bounds.getWidth() * scalingFactor));
        return node_bounds.getX() + 0.5D * (node_bounds.getWidth() + ns);
    }
    
    
    
    /*Implementation of interface RouteStep*/
    public void route(GraphModelBase graph, RouteSet routeSet, NodeSource nodeSet) {
        // A new builder is created on each call, so no routing state carries over between calls.
        RouteSetBuilder giveSchack = new RouteSetBuilder(this);
        giveSchack.route(graph, routeSet, nodeSet);
    }
    
}
