package app.mirira;

import app.geom.Point2;

/**
 * What a layout keeps of a node: its position.
 */
class NodeInfo {
    /**
     * Not final, so the position can be replaced after creation.
     */
    Point2 position;

    NodeInfo(Point2 position) {
        this.position = position;
    }
}
