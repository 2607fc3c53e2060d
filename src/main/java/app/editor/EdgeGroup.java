/*
 * Collects source-end and target-end edges in two lists and holds an anchor point that stays null
 * until set.
 */
package app.editor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.geom.Point2;

/**
 * Edge ends that share an end path, and the anchor they all move to.
 */
final class EdgeGroup {
    private final List sources = new ArrayList();
    private final List targets = new ArrayList();
    private Point2 anchor;

    /**
     * No anchor yet.
     */
    boolean isOpen() {
        return anchor == null;
    }

    boolean hasOne() {
        // True for exactly one edge end across both lists; an edge added both as source and as
        // target counts twice.
        return sources.size() + targets.size() == 1;
    }

    void setAnchor(final Point2 anchor) {
        this.anchor = anchor;
    }

    Point2 getAnchor() {
        return anchor;
    }

    void addSource(final Object edge) {
        sources.add(edge);
    }

    void addTarget(final Object edge) {
        targets.add(edge);
    }

    Iterator sources() {
        return sources.iterator();
    }

    Iterator targets() {
        return targets.iterator();
    }
}
