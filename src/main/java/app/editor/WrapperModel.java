package app.editor;

import app.reflect.Edge2;

/**
 * The model {@link WrapperFactory} hands out for an edge of a view: the factory retargets its
 * edge on each lookup.
 */
class WrapperModel {
    final GraphView view;
    final boolean visible;
    final boolean visibleModel;
    /**
     * Not final, because the factory points it at the edge of each lookup.
     */
    Edge2 edge;

    WrapperModel(final GraphView view, final boolean visible, final boolean visibleModel) {
        this.view = view;
        this.visible = visible;
        this.visibleModel = visibleModel;
    }
}
