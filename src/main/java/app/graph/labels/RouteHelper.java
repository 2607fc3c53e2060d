package app.graph.labels;

import app.geom.Point2;
import app.mirira.EdgePath;
import app.mirira.GraphModelBase;
import app.reflect.Edge2;
import app.util.ValueMap;

/**
 * Carries edge routes from the edges of the keys onto the edges of the label graph.
 */
class RouteHelper {
  /** Maps each key to itself: the default owner of a key is the key. */
  static final ValueMap IDENTITY = new IdentityAccessor(new RouteHelper());

  /** Copies the bends of {@code from} onto {@code to}, replacing the bends it had. */
  static void applyRoute(Edge2 from, Edge2 to, LayoutContext ctx) {
    // The source edge's graph must be a GraphModelBase. It may differ from the context's graph.
    EdgePath source = ((GraphModelBase) from.getGraph()).getEdgePath(from);
    EdgePath target = ctx.graph().getEdgePath(to);
    // Cleared first, so the target ends with exactly the source's bends, in order.
    target.clearBends();
    for (int i = 0; i < source.bendCount(); i++) {
      Point2 bend = source.getBend(i);
      target.addBend(bend.getX(), bend.getY());
    }
  }
}
