/*
 * Gives nodes absolute coordinates: y runs across rows and x within each row, both starting at 0.
 * Each gap uses the larger of the general minimum distance and the specific node or layer
 * distance.
 */
package app.layout2;

import app.mirira.GraphModelBase;
import app.reflect.BooleanPropertyMap;
import app.reflect.DataMap;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;

/**
 * Places each row on its own layer below the one before, the layers apart by the layer distance,
 * and the nodes of a row left to right in row order, apart by the node distance.
 */
public class RowLayerer implements Layerer {
    private BooleanPropertyMap reversedEdges;
    private double minimumDistance = 10.0;
    private double minimumLayerDistance = 20.0;
    private double minimumNodeDistance = 10.0;
    private double minimumEdgeDistance = 5.0;

    public void layout(GraphModelBase graph, NodeList2[] rows, DataMap portConstraints) {
        double y = 0.0;
        for (int row = 0; row < rows.length; ++row) {
            double x = 0.0;
            double height = 0.0;
            NodeCursorHandle nc = rows[row].cursor();
            for (nc.toFirst(); nc.hasNext(); nc.next()) {
                NodeHandle nd = nc.current();
                graph.setNodeLocationXY(nd, x, y);
                // With the defaults the gap is max(10, 10) = 10, so nodes 30 and 40 wide are
                // placed at x 0 and 40, and x then moves on to 90.
                x += graph.getNodeWidth(nd) + Math.max(minimumDistance, minimumNodeDistance);
                height = Math.max(height, graph.getNodeHeight(nd));
            }
            // The next row starts below this row's tallest node. Heights 20 and 35 with the
            // default gap max(10, 20) = 20 move y down by 55. An empty row still adds the gap.
            y += height + Math.max(minimumDistance, minimumLayerDistance);
        }
    }

    public void setLayoutOrder(BooleanPropertyMap reversedEdges) {
        this.reversedEdges = reversedEdges;
    }

    public void setMinimumDistance(double minimumDistance) {
        this.minimumDistance = minimumDistance;
    }

    public void setMinimumLayerDistance(double minimumLayerDistance) {
        this.minimumLayerDistance = minimumLayerDistance;
    }

    public void setMinimumNodeDistance(double minimumNodeDistance) {
        this.minimumNodeDistance = minimumNodeDistance;
    }

    public void setMinimumEdgeDistance(double minimumEdgeDistance) {
        this.minimumEdgeDistance = minimumEdgeDistance;
    }
}
