/*
 * Layouter that runs a router stage while a group data provider, built from the graph's edge flag
 * map, is installed under GROUP_KEY. It then resets the bends of edges flagged FLAG_SET.
 */
package app.editor;

import app.mirira.GraphModelBase;
import app.mirira.Layouter;
import app.mirira.RoutingUtils;
import app.mirira.router.stage.RouterStage;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;

class RouterLayouter implements Layouter {
    private final RouterStage router;
    RouterLayouter(RouterStage stage) {
        this.router = stage;
    }

    public boolean canLayout(GraphModelBase nu) {
        // Accepts every graph.
        return true;
    }

    public void doLayout(GraphModelBase nu) {
        final DataMap flags =
            nu.getDataMap(EdgeKeys.FLAG_KEY);

        // The provider exists only for the router call and is removed straight afterwards.
        nu.putDataProvider(EdgeKeys.GROUP_KEY,
                           new GroupDataProvider(this, flags));

        router.doLayout(nu);
        nu.removeDataProvider(EdgeKeys.GROUP_KEY);

        EdgeCursor ecur = nu.getEdgeCursor();
        while (ecur.isValid()) {
            final Edge2 edge = ecur.edge();
            // Identity comparison: only edges whose flag is the FLAG_SET object itself have their
            // bends reset.
            if (flags.get(edge) == EdgeKeys.FLAG_SET) {
                RoutingUtils.resetBends(nu, edge);
            }
            ecur.next();
            if (NodeRealizerImplHandle.TEST) {
                break;
            }
        }

    }
}
