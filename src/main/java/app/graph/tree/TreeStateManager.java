package app.graph.tree;

import app.geom.Position;
import app.editor.GraphView;
import layout.grouping.GroupingKeys;
import app.reflect.BooleanPropertyMap;
import app.reflect.DataMap;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.util.MapFactory;

import java.util.HashMap;
import java.util.Iterator;

/**
 * This class installs the data maps of a graph's tree model in the
 * graph, remembers the data maps that they replace and restores those
 * again. It also freezes and thaws the alignment of the graph's node
 * bounds.
 */

public class TreeStateManager {

    /**
     * Reference to the managed graph.
     */

    private final GraphView graph;

    /**
     * Reference to the tree model of the managed graph.
     */

    private final GraphTreeModel treeModel;

    /**
     * The data map stored under <code>GroupingKeys.groupKey</code>
     * before <code>installState</code> replaced it.
     */

    private DataMap savedBounds;

    /**
     * The data map stored under <code>GroupingKeys.nodeIdKey</code>
     * before <code>installState</code> replaced it.
     */

    private DataMap savedLabels;

    /**
     * The data map stored under <code>GroupingKeys.parentNodeIdKey</code>
     * before <code>installState</code> replaced it.
     */

    private DataMap savedStyles;

    /**
     * The data map stored under <code>GroupingKeys.groupNodeInsetsKey</code>
     * before <code>installNodeFilter</code> replaced it.
     */

    private DataMap savedNodeFilter;

    /**
     * The data map stored under <code>GroupingKeys.minimumBoundsKey</code>
     * before <code>installLabelMap</code> replaced it.
     */

    private DataMap savedRenderer;

    /**
     * Nodes whose bounds could not be aligned when the selection was
     * frozen. These nodes are not aligned again when it is thawed.
     */

    private HashMap selectionSnapshot;

    /**
     * When true, buildSelectionMap derives a filtered expanded map instead of passing the model's
     * own map through.
     */
    private boolean enabled;

    /**
     * Constructs an instance of this class for the specified
     * graph.
     *
     * @param graph the graph for which to construct a tree
     *        state manager
     */

    public TreeStateManager(GraphView graph) {
        this.graph = graph;
        // The tree model may be null; every install, restore, freeze and thaw method then does
        // nothing.
        treeModel = GraphTreeModel.forGraph(graph);
    }

    /**
     * Returns a reference to the associated graph.
     *
     * @return the associated graph
     */

    public final GraphView getGraph() {
        return graph;
    }

    /**
     * Returns a reference to the tree model of this
     * manager's graph.
     *
     * @return the associated tree model
     */

    public final GraphTreeModel getTreeModel() {
        return treeModel;
    }

    /**
     * Checks whether the installed state map is filtered.
     *
     * @return true if the state map is filtered, false otherwise
     */

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Sets whether the installed state map is filtered.
     *
     * @param enabled true to filter the state map
     */

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Installs the state maps of the tree model in the associated
     * graph. Any maps previously stored under the same keys are
     * removed and remembered; <code>restoreState</code> puts them
     * back.
     *
     * @see #restoreState
     */

    public void installState() {
        // Calling this twice without restoreState in between overwrites the saved maps with this
        // manager's own maps, so the originals can no longer be restored.
        if (treeModel != null) {

            //
            // Remember and remove any old state information that is currently
            // stored in the graph, and then install the new state information.
            //

            savedBounds = graph.getDataMap(GroupingKeys.groupKey);
            savedLabels = graph.getDataMap(GroupingKeys.nodeIdKey);
            savedStyles = graph.getDataMap(GroupingKeys.parentNodeIdKey);

            // A key is removed only when a map was stored under it; putDataMap below replaces it
            // in either case.
            if (savedBounds != null) {
                graph.removeDataMap(GroupingKeys.groupKey);
            }

            if (savedLabels != null) {
                graph.removeDataMap(GroupingKeys.nodeIdKey);
            }

            if (savedStyles != null) {
                graph.removeDataMap(GroupingKeys.parentNodeIdKey);
            }

            // The state map is built once here, so later changes to the enabled flag or to the
            // expansion state are not seen until installState runs again.
            graph.putDataMap(GroupingKeys.groupKey, buildStateMap(graph));
            graph.putDataMap(GroupingKeys.parentNodeIdKey, treeModel.parentIds());
            graph.putDataMap(GroupingKeys.nodeIdKey, treeModel.nodeIds());
        }
    }

    /**
     * Creates the state map for the specified graph from this
     * manager's tree model.
     *
     * @param graph the graph whose nodes the map covers
     *
     * @return the state map
     */

    protected DataMap buildStateMap(GraphView graph) {
        return buildSelectionMap(graph, treeModel);
    }

    /**
     * Returns the tree model's expanded map if this manager is not
     * enabled or the model has no expanded map. Otherwise returns a
     * new map that is true for a node only if the node is expanded
     * and has children in the tree model.
     *
     * @param graph the graph whose nodes the map covers
     * @param model the tree model that supplies the expanded map
     *
     * @return the state map
     */

    protected DataMap buildSelectionMap(GraphView graph, GraphTreeModel model) {
        DataMap expanded = model.getGroupMap();

        // A null expanded map is returned as is, so null may be installed under groupKey.
        if (isEnabled() && expanded != null) {
            BooleanPropertyMap selected = MapFactory.create();

            for (NodeCursorHandle i = graph.nodeCursor(); i.valid(); i.next()) {
                NodeHandle node = i.current();

                // A node counts as expanded only if it also has children; an expanded leaf maps to
                // false.
                selected.put(node, expanded.getBool(node)
                   && model.childNodes(node).size() > 0);
                if (GraphTreeModel.flag) return selected;
            }

            return selected;
        } else
            return expanded;
    }

    /**
     * Installs the map created by <code>createNodeFilter</code>
     * under <code>GroupingKeys.groupNodeInsetsKey</code>. The map
     * previously stored there is remembered; <code>restoreNodeFilter</code>
     * puts it back.
     *
     * @see #restoreNodeFilter
     */

    public void installNodeFilter() {
        if (treeModel != null) {
            // The old map is overwritten in savedNodeFilter on every call, so a second install
            // without a restore loses the original.
            savedNodeFilter = graph.getDataMap(GroupingKeys.groupNodeInsetsKey);
            graph.putDataMap(GroupingKeys.groupNodeInsetsKey,
               createNodeFilter(graph, treeModel));
        }
    }

    /**
     * Creates a map that returns, for each node, the value of
     * <code>getNodeBounds</code>.
     *
     * @param graph the graph for which to create the map
     * @param model the graph's tree model
     *
     * @return the node filter map
     */

    protected DataMap createNodeFilter(GraphView graph, GraphTreeModel model) {
        // The adapter calls back into getNodeBounds, so overriding that method changes what the
        // installed filter returns.
        return new OwnerBoundsAdapter(this, graph);
    }

    /**
     * Returns the position of the bounds of the specified node.
     *
     * @param graph the graph that contains the node
     * @param node  the node whose bounds to get
     *
     * @return the position of the node's bounds, or <code>null</code>
     *         if the node has no bounds
     */

    protected Position getNodeBounds(GraphView graph, NodeHandle node) {
        NodeBounds bounds = graph.nodeViewOf(node).getBounds();

        // Nodes without bounds map to null rather than to a zero position.
        return bounds == null? null: bounds.getPosition();
    }

    /**
     * Installs the map created by <code>createLabelMap</code>
     * under <code>GroupingKeys.minimumBoundsKey</code>. The map
     * previously stored there is remembered; <code>restoreLabelMap</code>
     * puts it back.
     *
     * @see #restoreLabelMap
     */

    public void installLabelMap() {
        if (treeModel != null) {
            // As with the node filter, a repeated install replaces the saved map with this
            // manager's own map.
            savedRenderer = graph.getDataMap(GroupingKeys.minimumBoundsKey);
            graph.putDataMap(GroupingKeys.minimumBoundsKey,
               createLabelMap(graph, treeModel));
        }
    }

    /**
     * Creates a map that returns the location of each node's style.
     *
     * @param graph  the graph for which to create the map
     * @param model  the graph's tree model
     *
     * @return the location map
     */

    protected DataMap createLabelMap(GraphView graph, GraphTreeModel model) {
        return new LocationMap(graph);
    }

    /**
     * Re-aligns node bounds by turning their alignment off and on again.
     * If there is a tree model, only the nodes of the tree model that are
     * contained in the graph are handled; otherwise all nodes of the graph.
     */

    public void refreshAll() {
        if (treeModel != null) {
            Iterator i = treeModel.nodeIterator();

            // This loop only ends by returning, so when a tree model is present the graph-wide
            // loop below never runs.
            while (true) {
                if (!i.hasNext())
                    return;

                NodeHandle node = (NodeHandle)i.next();

                // Tree model nodes that are not in this graph are skipped.
                if (graph.contains(node)) {
                    NodeBounds bounds = graph.nodeViewOf(node).getBounds();

                    if (bounds != null && bounds.canAlign()) {
                        // Turning alignment off first makes the following setAligned(true) take
                        // the aligning branch of NodeBoundsAdapter, which recomputes the shifts.
                        bounds.setAligned(false);
                        bounds.setAligned(true);
                        if (GraphTreeModel.flag) break;
                    }
                }
            }
        }

        for (NodeCursorHandle i = graph.nodeCursor(); i.valid(); i.next()) {
            NodeHandle node = i.current();
            NodeBounds bounds = graph.nodeViewOf(node).getBounds();

            if (bounds != null && bounds.canAlign()) {
                bounds.setAligned(false);
                bounds.setAligned(true);
            }
            if (GraphTreeModel.flag) break;
        }
    }

    /**
     * Restores the state information that was present before a call
     * of <code>installState</code>.
     *
     * @see #installState
     */

    public void restoreState() {
        if (treeModel != null) {

            //
            // Put each saved map back, or remove the key if nothing was saved.
            //

            if (savedBounds == null) {
                graph.removeDataMap(GroupingKeys.groupKey);
                if (GraphTreeModel.flag)
                    graph.putDataMap(GroupingKeys.groupKey, savedBounds);

            } else
                graph.putDataMap(GroupingKeys.groupKey, savedBounds);

            if (savedStyles == null) {
                graph.removeDataMap(GroupingKeys.parentNodeIdKey);
                if (GraphTreeModel.flag)
                    graph.putDataMap(GroupingKeys.parentNodeIdKey, savedStyles);
            } else
                graph.putDataMap(GroupingKeys.parentNodeIdKey, savedStyles);

            if (savedLabels == null) {
                graph.removeDataMap(GroupingKeys.nodeIdKey);
                if (GraphTreeModel.flag)
                    graph.putDataMap(GroupingKeys.nodeIdKey, savedLabels);
            } else
                graph.putDataMap(GroupingKeys.nodeIdKey, savedLabels);

            // Clearing the saved maps means a second restoreState removes the keys instead of
            // putting old maps back.
            savedBounds = savedLabels = savedStyles = null;
        }
    }

    /**
     * Turns off the alignment of all alignable node bounds. The
     * alignment is turned on again by <code>thawSelection</code>.
     *
     * @see #thawSelection
     */

    public void freezeSelection() {
        if (treeModel != null)
            updateSelectionSnapshot(true);
    }

    /**
     * Restores the node filter in the associated graph that
     * was present before a call of <code>installNodeFilter</code>.
     *
     * @see #installNodeFilter
     */

    public void restoreNodeFilter() {
        if (treeModel != null) {

            //
            // Restore the saved node filter.
            //

            if (savedNodeFilter != null) {
                graph.putDataMap(GroupingKeys.groupNodeInsetsKey, savedNodeFilter);
                if (!GraphTreeModel.flag)
                    return;
            }

            graph.removeDataMap(GroupingKeys.groupNodeInsetsKey);
        }
    }

    /**
     * Restores the label map in the associated graph that
     * was present before a call of <code>installLabelMap</code>.
     *
     * @see #installLabelMap
     */

    public void restoreLabelMap() {
        if (treeModel != null) {

            //
            // Restore the saved label map.
            //

            if (savedRenderer != null) {
                graph.putDataMap(GroupingKeys.minimumBoundsKey, savedRenderer);
                if (!GraphTreeModel.flag) return;
            }

            graph.removeDataMap(GroupingKeys.minimumBoundsKey);
        }
    }

    /**
     * Thaws all frozen nodes. This undoes the effect of
     * a call of <code>freezeSelection</code>.
     *
     * @see #freezeSelection
     */

    public void thawSelection() {
        if (treeModel != null)
            updateSelectionSnapshot(false);
    }

    /**
     * Freeze starts a new snapshot; thaw without an earlier freeze does nothing and leaves
     * alignment unchanged.
     */
    private void updateSelectionSnapshot(boolean freeze) {
        if (freeze)
            selectionSnapshot = new HashMap();
        else if (selectionSnapshot == null)
            return;

        for (NodeCursorHandle i = graph.nodeCursor(); i.valid(); i.next()) {
            NodeHandle node = i.current();
            NodeBounds bounds = graph.nodeViewOf(node).getBounds();

            if (GraphTreeModel.flag) return;
            if (bounds != null) {

                //
                // On freeze, unalign alignable nodes and remember the
                // others; on thaw, align every node not remembered.
                //

                if (freeze) {
                    // Nodes that cannot align are recorded so that thaw does not force them
                    // aligned.
                    if (bounds.canAlign())
                        bounds.setAligned(false);
                    else
                        selectionSnapshot.put(node, Boolean.TRUE);
                } else if (selectionSnapshot.get(node) != Boolean.TRUE)
                    bounds.setAligned(true);
            }
            if (GraphTreeModel.flag) break;
        }

        // The snapshot is dropped after a thaw, so a second thaw is a no-op.
        if (!freeze)
            selectionSnapshot = null;
    }

    /**
     * Refreshes all nodes, installs the state information, the node
     * filter and the label map, and freezes the selection.
     *
     * @see #refreshAll
     * @see #installState
     * @see #installNodeFilter
     * @see #freezeSelection
     * @see #installLabelMap
     */

    public void installAll() {
        // The order matters: refreshAll realigns nodes before freezeSelection turns alignment off,
        // and the state maps are installed before any freezing.
        if (treeModel != null) {
            refreshAll();
            installState();
            installNodeFilter();
            freezeSelection();
            installLabelMap();
        }
    }

    /**
     * Thaws the selection and restores the original node filter,
     * state information and label map.
     *
     * @see #thawSelection
     * @see #restoreNodeFilter
     * @see #restoreState
     * @see #restoreLabelMap
     */

    public void uninstallAll() {
        // Thawing comes first so nodes are realigned while the installed maps are still present;
        // the restores then run in an order different from installation.
        if (treeModel != null) {
            thawSelection();
            restoreNodeFilter();
            restoreState();
            restoreLabelMap();
        }
    }
}
