package app.mirira;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * A stretch of a sweep: the bounds of what lies in it, its closed edge events and its nodes.
 */
class RouteState {
    final Rectangle2D.Double bounds = new Rectangle2D.Double();
    /**
     * Raw lists, so elements come back as Object and must be cast.
     */
    final List edgeEvents = new ArrayList();
    final List nodes = new ArrayList();
}
