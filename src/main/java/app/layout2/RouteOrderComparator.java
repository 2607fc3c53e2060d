package app.layout2;

import app.reflect.Edge2;

import java.util.Comparator;

/**
 * Orders the self-loops of a node by their order in the graph.
 */
class RouteOrderComparator implements Comparator {
    RouteOrderComparator(OrthogonalEdgeRouter router) {
    }

    public int compare(Object a, Object b) {
        // Integer.compare avoids the overflow that subtracting two indices could give.
        return Integer.compare(((Edge2) a).index(), ((Edge2) b).index());
    }
}
