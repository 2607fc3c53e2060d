package app.mirira.layout;

import app.mirira.GraphModelBase;
import app.mirira.Layouter;
import app.reflect.DataMap;
import app.reflect.EdgeCursor;

/**
 * Routes edges straight: drops the bends of each edge marked true in the data registered under
 * DEFAULT_KEY, or of every edge when none is registered.
 */
public class DefaultLayouter implements Layouter {
    public static final Object DEFAULT_KEY = "app.mirira.layout.DefaultLayouter.DEFAULT_KEY";

    /**
     * Every graph is accepted.
     */
    public boolean canLayout(GraphModelBase graph) {
        return true;
    }

    public void doLayout(GraphModelBase graph) {
        DataMap marked = graph.getData(DEFAULT_KEY);
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            // Without a registered map every edge loses its bends. With one, only edges it reports
            // true for do.
            if (marked == null || marked.getBool(ec.edge())) {
                graph.getEdgePath(ec.edge()).clearBends();
            }
        }
    }
}
