package app.editor;

import java.util.HashSet;
import java.util.Set;

import app.reflect.NodeCursorHandle;
import app.util.CopyFactoryHandle;

/**
 * Keeps a second graph showing a part of a graph picked from its selection: on each update the
 * second graph is emptied and a subclass lays out its part of the selection there
 * ({@link #updateSelection}), linking originals and copies both ways.
 */
public abstract class SelectionLayoutBase {
    /**
     * The selected nodes of the graph at the last update.
     */
    protected final Set selected = new HashSet();
    /**
     * Links originals and copies both ways, across the graph, the view and the second graph.
     */
    final BidirectionalMaps layout;

    protected SelectionLayoutBase(final GraphView graph, final CopyFactoryHandle view, final GraphView secondaryGraph) {
        layout = new BidirectionalMaps(graph, view, secondaryGraph);
    }

    public GraphView getView() {
        return layout.graph;
    }

    /**
     * The order matters. The selection is read first, and the maps and the second graph are
     * emptied before the subclass fills them. That way no copy or link from an earlier update
     * remains.
     */
    public void update() {
        selected.clear();
        for (NodeCursorHandle c = layout.graph.selectedNodes(); c.ok(); c.next()) {
            selected.add(c.node());
        }
        layout.clearMaps();
        layout.secondaryGraph.clear();
        updateSelection();
    }

    protected abstract void updateSelection();
}
