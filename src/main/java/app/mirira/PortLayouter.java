package app.mirira;

import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;

/**
 * Moves each edge end that has a port constraint with a side onto that side of its node; ends
 * with a strong constraint stay where they are.
 */
class PortLayouter implements Layouter {
    public boolean canLayout(GraphModelBase graph) {
        return true;
    }

    public void doLayout(GraphModelBase graph) {
        // Port.DEFAULT and Port.ALTERNATE are the source and target constraint keys.
        DataMap sources = graph.getData(Port.DEFAULT);
        DataMap targets = graph.getData(Port.ALTERNATE);
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            Edge2 e = ec.edge();
            PortInfo s = sources == null ? null : (PortInfo) sources.get(e);
            // Only weak constraints move the end. The new start comes from the side, the current
            // start and the source box.
            if (s != null && !s.isStrong()) {
                graph.setEdgeStart(e, RoutingState.offset(Port.of(s), graph.getEdgeStart(e), graph.getNodeBox(e.source())));
            }
            PortInfo t = targets == null ? null : (PortInfo) targets.get(e);
            if (t != null && !t.isStrong()) {
                graph.setEdgeEnd(e, RoutingState.offset(Port.of(t), graph.getEdgeEnd(e), graph.getNodeBox(e.target())));
            }
        }
    }
}
