/*
 * Copies the graph of a view into a LayoutDataGraph, runs a layouter on the copy, and hands the
 * resulting node boxes and edge bends to a hook, leaving the view graph itself untouched. One map
 * links each view node and edge to its copy through every step. When the graph has a group model,
 * three node maps describe the nesting for the layouter. setView and setLayoutHook have to be
 * called before doLayout, which dereferences both.
 */
package diagram.runner;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.editor.Graph2DViewHandle;
import app.editor.GraphView;
import app.editor.LayoutHook;
import app.editor.NodeRealizerImplHandle;
import app.mirira.EdgePath;
import app.mirira.LayoutDataGraph;
import app.mirira.Layouter;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeMap;
import app.util.MapFactory;
import layout.grouping.GroupingKeys;

/**
 * Runs a layouter on the graph of a view: lays out a layout graph holding the view graph's nodes
 * (with their boxes) and edges, and hands the new boxes and bends to the layout hook.
 */
public class LayoutExecutor {
    private Graph2DViewHandle view;
    private LayoutHook hook;

    public void setView(final Graph2DViewHandle view) {
        this.view = view;
    }

    public void setLayoutHook(final LayoutHook hook) {
        this.hook = hook;
    }

    public void doLayout(final Layouter layouter) {
        final GraphView graph = view.getGraph();
        final LayoutDataGraph copy = new LayoutDataGraph();
        // A raw map keyed by both view nodes and view edges, holding their copies.
        final Map copies = new HashMap();
        // Each copy starts with the node's current size and location, so the layouter works from
        // the view's present geometry.
        for (NodeCursorHandle c = graph.nodes(); c.ok(); c.next()) {
            final NodeRealizerImplHandle r = graph.getRealizer(c.node());
            final NodeHandle n = copy.createNode();
            copy.setNodeSizeXY(n, r.getWidth(), r.getHeight());
            copy.setNodeLocationXY(n, r.getX(), r.getY());
            copies.put(c.node(), n);
        }
        // Edges are copied after all nodes, because their endpoints are looked up in copies.
        for (EdgeCursor c = graph.edges(); c.ok(); c.next()) {
            copies.put(c.edge(), copy.createEdge((NodeHandle) copies.get(c.edge().source()),
                    (NodeHandle) copies.get(c.edge().target())));
        }
        if (graph.getGroupModel() != null) {
            // groups: each node is its own id, with its group's node as parent id
            final NodeMap ids = MapFactory.createMapper();
            final NodeMap parents = MapFactory.createMapper();
            final NodeMap groups = MapFactory.createMapper();
            for (NodeCursorHandle c = graph.nodes(); c.ok(); c.next()) {
                final NodeHandle n = (NodeHandle) copies.get(c.node());
                final NodeHandle parent = graph.getGroupModel().getParentNode(c.node());
                ids.set(n, n);
                // Null marks a top-level node; otherwise the parent id is the copy of the group
                // node.
                parents.set(n, parent != null ? copies.get(parent) : null);
                groups.setBool(n, graph.getGroupModel().isGroupNode(c.node()));
            }
            copy.addDataMap(GroupingKeys.nodeIdKey, ids);
            copy.addDataMap(GroupingKeys.parentNodeIdKey, parents);
            copy.addDataMap(GroupingKeys.groupKey, groups);
        }
        // If the layouter refuses the copy, the hook still gets boxes built from the copied,
        // unchanged geometry.
        if (layouter.canLayout(copy)) {
            layouter.doLayout(copy);
        }
        final Map boxes = new HashMap();
        final Map bends = new HashMap();
        for (NodeCursorHandle c = graph.nodes(); c.ok(); c.next()) {
            final NodeHandle n = (NodeHandle) copies.get(c.node());
            // Each box is x, y, width and height, read back from the laid-out copy and keyed by
            // the view node.
            boxes.put(c.node(), new Rectangle2D.Double(copy.getNodeX(n), copy.getNodeY(n), copy.getNodeWidth(n),
                    copy.getNodeHeight(n)));
        }
        for (EdgeCursor c = graph.edges(); c.ok(); c.next()) {
            final EdgePath path = copy.getEdgePath((Edge2) copies.get(c.edge()));
            final List points = new ArrayList();
            // Bends are listed in path order, from index 0.
            for (int i = 0; i < path.bendCount(); i++) {
                points.add(path.getBend(i));
            }
            bends.put(c.edge(), points);
        }
        // The hook receives the view and both maps and decides itself how to apply them.
        hook.apply(view, boxes, bends);
    }
}
