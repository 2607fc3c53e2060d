package app.layout2;

import app.mirira.GraphModelBase;
import app.mirira.PortInfo;
import app.reflect.Edge2;

/**
 * Node sides as codes (1 north, 2 south, 4 east, 8 west) and as indices going clockwise from the
 * top (0 top, 1 right, 2 bottom, 3 left).
 */
class SideMath {
    /**
     * The index of a single side code; any other code gives the fallback index.
     */
    static int sideIndex(int side, int fallback) {
        // Single side codes only; a mix such as 5 (north and east) or 0 gets the fallback. For
        // example, 4 (east) gives index 1.
        switch (side) {
            case 1:
                return 0;
            case 4:
                return 1;
            case 2:
                return 2;
            case 8:
                return 3;
            default:
                return fallback;
        }
    }

    /**
     * Stays null when the no-argument constructor is used.
     */
    private GraphModelBase graph;

    SideMath() {
    }

    /** Side math on the port constraints of the graph's edges. */
    SideMath(GraphModelBase graph) {
        this.graph = graph;
    }

    PortInfo sourcePortInfo(Edge2 edge) {
        return PortInfo.ofSource(graph, edge);
    }

    PortInfo targetPortInfo(Edge2 edge) {
        return PortInfo.ofTarget(graph, edge);
    }
}
