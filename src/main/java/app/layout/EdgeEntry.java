/*
 * Holds an edge with its port feature, bounds, dimension label and index, all fixed at
 * construction, plus a list of listener holders that is built lazily and can be dropped again.
 */
package app.layout;

import app.mirira.LineFeature;
import app.geom.Label;
import app.geom.Listener;
import app.geom.ScopedHolder;
import app.reflect.Edge2;

import java.util.ArrayList;

class EdgeEntry implements ScopedHolder {
    private final Edge2 edge;
    private final LineFeature port;
    private final Listener bounds;
    private final Label dimension;
    private final int index;
    /**
     * Stays null until the first addListener call and becomes null again after clearListeners, so
     * getListeners can return null.
     */
    private ArrayList listeners;

    EdgeEntry(Edge2 edge, LineFeature port, Listener bounds, Label dimensions, int index) {
        this.edge = edge;
        this.port = port;
        this.bounds = bounds;
        this.dimension = dimensions;
        this.index = index;
    }


    Edge2 getEdge() {
        return edge;
    }

    LineFeature getPort() {
        return port;
    }

    Label getDimension() {
        return dimension;
    }

    int getIndex() {
        return index;
    }

    void addListener(ScopedHolder listener) {
        if (listeners == null) {
            listeners = new ArrayList();
        }

        listeners.add(listener);
    }

    void clearListeners() {
        listeners = null;
    }

    ArrayList getListeners() {
        return listeners;
    }

    public Listener getBounds() {
        return bounds;
    }

}
