/*
 * Holds one layer's paint order and its five flags. elements always forwards to the layer's own
 * DefaultLayerSource, so the flags never change which elements are listed or their order.
 */
package app.editor;

import java.util.Iterator;

/**
 * One layer of the layered painter: its elements in paint order and its flags (visible by
 * default, the others off).
 */
final class LayerState implements LayerSource {
    private final LayeredPainter owner;
    private final LayerSource order = new DefaultLayerSource();
    /**
     * Only visible starts true; the other four flags start false and change only through their
     * setters.
     */
    private boolean visible = true;
    private boolean transparent;
    private boolean active;
    private boolean marked;
    private boolean enabled;

    LayerState(final LayeredPainter owner) {
        this.owner = owner;
    }

    public Iterator elements(final GraphView graph, final int kinds) {
        // The flags play no part here; graph and kinds are passed on unchanged.
        return order.elements(graph, kinds);
    }

    boolean isVisible() {
        return visible;
    }

    void setVisible(final boolean visible) {
        this.visible = visible;
    }

    boolean isTransparent() {
        return transparent;
    }

    void setTransparent(final boolean transparent) {
        this.transparent = transparent;
    }

    boolean isActive() {
        return active;
    }

    void setActive(final boolean active) {
        this.active = active;
    }

    boolean isMarked() {
        return marked;
    }

    void setMarked(final boolean marked) {
        this.marked = marked;
    }

    boolean isEnabled() {
        return enabled;
    }

    void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }
}
