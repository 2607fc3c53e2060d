package app.layout.ordering;

import app.mirira.GraphModelBase;
import app.mirira.PortInfo;
import app.reflect.Edge2;

/**
 * The port sides of edge ends, as indices clockwise from north (0 north, 1 east, 2 south, 3 west),
 * read from the port constraints of the graph; an end without a side counts as south at the
 * source and north at the target.
 */
class SideModel {
    private final GraphModelBase graph;

    SideModel(GraphModelBase graph) {
        this.graph = graph;
    }

    int getSide(Edge2 edge, boolean source) {
        PortInfo info = source ? PortInfo.ofSource(graph, edge) : PortInfo.ofTarget(graph, edge);
        if (info == null || info.isAnySide()) {
            // An end with no constraint, or one allowing any side, counts as south (2) at a source
            // and north (0) at a target.
            return source ? 2 : 0;
        }
        // North, east and south are tested in that order; any other constraint counts as west (3).
        return info.isAtNorth() ? 0 : info.isAtEast() ? 1 : info.isAtSouth() ? 2 : 3;
    }
}
