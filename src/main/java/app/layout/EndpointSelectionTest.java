/*
 * Filter that accepts an edge when the selection map marks its source node or its target node; the
 * object passed in must be an Edge2.
 */
package app.layout;

import app.reflect.DataMap;
import app.reflect.Edge2;
import app.util.Filter;

class EndpointSelectionTest implements Filter {
    private final DataMap selected;

    EndpointSelectionTest(DataMap selectionMap) {
        this.selected = selectionMap;
    }

    public boolean accept(Object o) {
        Edge2 edge = (Edge2) o;
        return selected.getBool(edge.sourceNode()) || selected.getBool(edge.targetNode());
    }
}
