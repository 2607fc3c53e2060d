package app.mirira;

import app.geom.Point2;
import app.reflect.DataMap;
import app.reflect.Edge2;

/**
 * The port settings of one node: the side its hint gives to ends without a constraint.
 */
class DebugFlags {
    private final int side;

    DebugFlags() {
        this(0);
    }

    DebugFlags(int side) {
        this.side = side;
    }

    /**
     * The end of the edge at the node: from the edge's port constraint, else from the node's hint;
     * null when neither gives a side. A strong constraint keeps the end where it is (or where the
     * state has already put it).
     */
    static Port computeEnd(DebugFlags specs, Edge2 edge, boolean sourceEnd, GraphModelBase graph, RoutingState state) {
        // Constraints for source ends are kept under Port.DEFAULT and those for target ends under
        // Port.ALTERNATE.
        DataMap constraints = graph.getData(sourceEnd ? Port.DEFAULT : Port.ALTERNATE);
        PortInfo spec = constraints == null ? null : (PortInfo) constraints.get(edge);
        // The node's hint is used only when the edge end has no constraint. Side 0 means there is
        // no hint.
        if (spec == null && specs.side != 0) {
            spec = PortInfo.create((byte) specs.side);
        }
        if (spec == null) {
            return null;
        }
        // A weak constraint fixes only the side, not a point.
        if (!spec.isStrong()) {
            return Port.of(spec);
        }
        // An anchor already placed in the state wins over the graph's current end point.
        Point2 point = (Point2) (sourceEnd ? RoutingState.sourceAnchors(state) : RoutingState.targetAnchors(state)).get(edge);
        if (point == null) {
            point = sourceEnd ? graph.getEdgeStart(edge) : graph.getEdgeEnd(edge);
        }
        return Port.create(point.getX(), point.getY(), spec.getSide());
    }
}
