/*
 * Wraps another Layerer: layout runs the delegate first and then realigns every row vertically, so
 * that each node's alignment point lies on one shared row axis. The alignment point is read from
 * an optional per-graph data map. Distance setters reject negative values with
 * IllegalArgumentException and otherwise forward to the delegate, which holds all the settings;
 * setLayoutOrder forwards unchecked.
 */
package app.layout2;

import app.mirira.GraphModelBase;
import app.mirira.NodeSize;
import app.reflect.BooleanPropertyMap;
import app.reflect.DataMap;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;

public class MinDistanceLayerer implements Layerer {
    private Layerer delegate;
    /**
     * A null delegate is refused at once, since every layout and setter call forwards to it.
     */
    public MinDistanceLayerer(Layerer layerer) {
        if (layerer == null) {
            throw new IllegalArgumentException();
        }
        this.delegate = layerer;
    }
    
    /**
     * Key passed to the node's own graph in getAlignmentPoint to find the alignment data map.
     */
    public static final Object ALIGNMENT_POINT_KEY = "y.layout.hierarchic.AlignmentDrawer.NODE_ALIGNMENT_POINT_DPKEY";
    
    
    
    protected void alignRows(GraphModelBase graph, NodeList2[] rows){
        double row_offset = 0.0;
        for(int row = 0; row < rows.length; ++row) {
            NodeCursorHandle nc = rows[row].cursor();
            double above = 0.0;
            double below = 0.0;
            
            double min_row_y = Double.MAX_VALUE;
            double max_row_y = -Double.MAX_VALUE;
            for(nc.toFirst(); nc.hasNext(); nc.next()) {
                NodeHandle nd = nc.current();
                NodeSize nodeBox = graph.getNodeBox(nd);
                min_row_y = Math.min(min_row_y, nodeBox.getY());
                max_row_y = Math.max(max_row_y, nodeBox.getY() + nodeBox.getHeight());
                
                double alignmentPoint = getAlignmentPoint(nd);
                // A node whose center sits alignmentPoint above the axis reaches h/2 +
                // alignmentPoint above it and h/2 - alignmentPoint below it; the row needs the
                // largest of each.
                above = Math.max(above, nodeBox.getHeight() * 0.5 + alignmentPoint);
                below = Math.max(below, nodeBox.getHeight() * 0.5 - alignmentPoint);
            }
            
            double row_height = above + below;
            
            // The axis sits the distance above under the row's original top, shifted by the growth
            // of all earlier rows.
            double axis_y = min_row_y + row_offset + above;
            for(nc.toFirst(); nc.hasNext(); nc.next()) {
                NodeHandle nd = nc.current();
                double alignmentPoint = getAlignmentPoint(nd);
                graph.setNodeCenterXY(nd, graph.getNodeCenterX(nd), axis_y - alignmentPoint);
            }
            
            // Each row grows by its aligned height minus its original extent, and that growth
            // raises the y of later rows. For example, two nodes of height 20 with tops at 0 and
            // alignment points 0 and 10 give above 20 and below 10. That puts the axis at 20, sets
            // centers 20 and 10, and adds an offset of 30 - 20 = 10.
            row_offset += row_height - (max_row_y - min_row_y);
          
        }
  }
    
    /**
   * Returns the node's alignment point offset, or 0 if no alignment data map is registered.
   */
    private static final double getAlignmentPoint(NodeHandle node){
        DataMap dp = node.getGraph().getDataMap(ALIGNMENT_POINT_KEY);
        if(dp == null){
          return 0.0d;
        } else{
          return dp.getDouble(node);
        }
    }

    
    
    
    
    
    
    /**
     * Alignment must follow the delegate so it works on the coordinates the delegate assigned;
     * only y centers change, while x centers are written back unchanged.
     */
    public void layout(GraphModelBase graph, NodeList2[] rows, DataMap portConstraints) {
        delegate.layout(graph, rows, portConstraints);
        alignRows(graph, rows);
    }
    
    public void setLayoutOrder(BooleanPropertyMap reversedEdges) {
        
        delegate.setLayoutOrder(reversedEdges);
    }
    
    public void setMinimumDistance(double minimumDistance) {
        if (minimumDistance < 0) {
            throw new IllegalArgumentException("Minimum distance should be non-negative: "+minimumDistance);
        }
        delegate.setMinimumDistance(minimumDistance);
        
    }
    
    public void setMinimumLayerDistance(double minimumLayerDistance) {
        if (minimumLayerDistance < 0) {
            throw new IllegalArgumentException("Minimum distance should be non-negative: "+minimumLayerDistance);
        }
        delegate.setMinimumLayerDistance(minimumLayerDistance);
    }
    
    public void setMinimumNodeDistance(double minimumNodeDistance) {
        if (minimumNodeDistance < 0) {
            throw new IllegalArgumentException("Minimum distance should be non-negative: "+minimumNodeDistance);
        }
        
        delegate.setMinimumNodeDistance(minimumNodeDistance);
    }
    
    public void setMinimumEdgeDistance(double minimumEdgeDistance) {
        if (minimumEdgeDistance < 0) {
            throw new IllegalArgumentException("Minimum distance should be non-negative: "+minimumEdgeDistance);
        }
        delegate.setMinimumEdgeDistance(minimumEdgeDistance);
    }
}
