package app.graph.tree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import app.editor.GraphView;
import app.reflect.Edge2;
import app.reflect.GraphEvent;
import app.reflect.GraphHandle;
import app.reflect.GraphListener;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;

/**
 * The group hierarchy over the nodes of one editor graph: each node has a parent group node or
 * none (it then sits at the top, under the graph). Listeners get a StructureEvent for each node
 * inserted, removed or moved to another group. The members of a removed group move up to its
 * parent until the group is put back.
 */
public class GraphTreeModel implements GraphListener {
    public static boolean flag;

    private final GraphView graph;
    private final HashMap parents = new HashMap();
    private final HashSet groups = new HashSet();
    private final ArrayList listeners = new ArrayList();

    private GraphTreeModel(final GraphView graph) {
        this.graph = graph;
        graph.setTreeModel(this);
        graph.addGraphListener(this);
    }

    /**
     * The hierarchy of the graph, made on first use.
     */
    public static GraphTreeModel forView(final GraphView graph) {
        // The constructor registers the model on the view, so later calls return that same model.
        return graph.getTreeModel() != null ? graph.getTreeModel() : new GraphTreeModel(graph);
    }

    public GraphHandle graph() {
        return graph;
    }

    public GraphHandle getRootGraph() {
        return graph;
    }

    public GraphHandle getGraphOf(final NodeHandle n) {
        return n.getGraph();
    }

    public GraphHandle commonAncestor(final GraphHandle a, final GraphHandle b) {
        return graph;
    }

    public boolean isGroupNode(final NodeHandle n) {
        return groups.contains(n);
    }

    /**
     * Listeners get a kind 4 event when the node's group state changes.
     */
    public void setGroupNode(final NodeHandle n, final boolean group) {
        // Fires only when the set really changed, so setting the same state again sends no event.
        if (group ? groups.add(n) : groups.remove(n)) {
            fire((byte) 4, n);
        }
    }

    /**
     * The nearest group holding the node that is in the graph; a removed group keeps its place, so
     * that its members and itself go back into place when it is put back.
     */
    public NodeHandle getParentNode(final NodeHandle n) {
        NodeHandle p = (NodeHandle) parents.get(n);
        // Skips groups whose node is no longer in the graph, so members of a removed group show
        // under its nearest present ancestor; the stored link stays for when the group is put
        // back.
        while (p != null && p.getGraph() != graph) {
            p = (NodeHandle) parents.get(p);
        }
        return p;
    }

    /**
     * Moves the node into the group (null: to the top); the group becomes a group node. A group
     * can't go into itself or its own members.
     */
    public void setParentNode(final NodeHandle n, final NodeHandle group) {
        // Nothing happens when the group is already the parent, is the node itself, or is one of
        // its members; this keeps the parent chains free of cycles.
        if (group == getParentNode(n) || group != null && (group == n || isAncestorOf(n, group))) {
            return;
        }
        // The removal fires before the map changes and the insertion after it, so the kind 1 event
        // names the old parent and the kind 0 event the new one.
        fire((byte) 1, n);
        if (group == null) {
            parents.remove(n);
        } else {
            parents.put(n, group);
            setGroupNode(group, true);
        }
        fire((byte) 0, n);
    }

    public boolean isAncestorOf(final NodeHandle ancestor, final NodeHandle n) {
        for (NodeHandle p = getParentNode(n); p != null; p = getParentNode(p)) {
            if (p == ancestor) {
                return true;
            }
        }
        return false;
    }

    /**
     * Moves the listed nodes into the group (null: to the top).
     */
    public void collect(final NodeList2 nodes, final NodeHandle group) {
        // Kinds 10 and 11 frame the moves so that listeners can treat them as one change.
        fire((byte) 10, null);
        for (NodeCursorHandle c = nodes.cursor(); c.ok(); c.next()) {
            setParentNode(c.node(), group);
        }
        fire((byte) 11, null);
    }

    /**
     * Puts the nodes into a new group node around them; nodes whose group is among them stay in
     * it. The new group goes into the group the nodes share, if they share one.
     */
    public NodeHandle apply(final NodeList2 nodes) {
        final NodeList2 tops = new NodeList2();
        NodeHandle parent = null;
        for (NodeCursorHandle c = nodes.nodes(); c.ok(); c.next()) {
            // Climbs to the nearest ancestor that is itself in the list; nodes with none are the
            // tops that move into the new group.
            NodeHandle p = getParentNode(c.node());
            while (p != null && !nodes.contains(p)) {
                p = getParentNode(p);
            }
            if (p == null) {
                // Keeps the parent while all tops so far share it and falls to null once two
                // differ: tops under G and G give G, tops under G and H give the top level.
                parent = tops.isEmpty() || parent == getParentNode(c.node()) ? getParentNode(c.node()) : null;
                tops.add(c.node());
            }
        }
        final java.awt.geom.Rectangle2D box = app.mirira.RoutingUtils.computePasteBounds(graph, nodes.nodes());
        // The group box adds 10 on the left and right, 25 on top and 10 below: a box at (100, 50)
        // of 200 by 80 gives a group at (90, 25) of 220 by 115.
        final NodeHandle group = graph.createNode(box.getX() - 10, box.getY() - 25, box.getWidth() + 20,
                box.getHeight() + 35, "Group");
        // The group is placed before the tops move, so they go from the shared parent straight
        // into it.
        setParentNode(group, parent);
        moveToGroup(tops, group);
        return group;
    }

    public void moveToGroup(final NodeList2 nodes, final NodeHandle group) {
        collect(nodes, group);
    }

    /**
     * The nodes directly in the group (null: the top level), in graph order.
     */
    public NodeList2 childNodes(final NodeHandle group) {
        final NodeList2 l = new NodeList2();
        // Scans every node of the graph, so each call takes time in the size of the graph.
        for (NodeCursorHandle c = graph.nodes(); c.ok(); c.next()) {
            if (getParentNode(c.node()) == group) {
                l.add(c.node());
            }
        }
        return l;
    }

    /**
     * All nodes of the graph (the graph has no nested graphs).
     */
    public NodeList2 nodesOf(final GraphHandle g, final boolean deep) {
        // The graph has no nested graphs, so deep makes no difference.
        return new NodeList2(g.nodes());
    }

    /**
     * Whether the node owns a nested graph: never here, groups hold nodes of the same graph.
     */
    public boolean hasSubgraph(final NodeHandle n) {
        return false;
    }

    public boolean hasChildren(final NodeHandle n) {
        return hasSubgraph(n);
    }

    public GraphHandle subgraphOf(final NodeHandle n) {
        return null;
    }

    public boolean isPinned(final NodeHandle n) {
        return false;
    }

    public NodeHandle resolveNode(final NodeHandle n) {
        return n;
    }

    /**
     * The tree path from the graph to the node's parent, or to the object itself when self is
     * set.
     */
    public Object[] pathOf(final Object o, final boolean self) {
        final ArrayList path = new ArrayList();
        if (o instanceof NodeHandle) {
            if (self) {
                path.add(o);
            }
            // Ancestors go in front, so the path runs from the graph down: for n in G in H it is
            // graph, H, G, then n when self is set.
            for (NodeHandle p = getParentNode((NodeHandle) o); p != null; p = getParentNode(p)) {
                path.add(0, p);
            }
        }
        // Any object that is not a node gives a path holding only the graph.
        path.add(0, graph);
        return path.toArray();
    }

    public Object[] pathOf(final Object o) {
        return pathOf(o, false);
    }

    public void addStructureListener(final GraphEventListener l) {
        listeners.add(l);
    }

    public void removeStructureListener(final GraphEventListener l) {
        listeners.remove(l);
    }

    void fire(final StructureEvent ev) {
        // Walks a copy, so a listener may add or remove listeners while the event is handed on.
        for (Object l : listeners.toArray()) {
            ((GraphEventListener) l).handleEvent(ev);
        }
    }

    private void fire(final byte kind, final NodeHandle n) {
        // The last path entry is the direct parent, or the graph for a top-level node; it is read
        // when the event fires, so it reflects the map at that moment.
        fire(new StructureEvent(this, kind, n == null ? null : pathOf(n)[pathOf(n).length - 1], n));
    }

    /**
     * Keeps the tree in step with the graph: a removed node leaves it, its members move up to its
     * parent; a node put back returns to its group, with its members.
     */
    public void onGraphEvent(final GraphEvent event) {
        final Object data = event.getData();
        switch (event.getType()) {
            case 0:
                fire((byte) 0, (NodeHandle) data);
                break;
            // Opens a block that the 11 fired for type 3 or 6 closes.
            case 2:
                fire((byte) 10, null);
                fire((byte) 1, (NodeHandle) data);
                break;
            case 3:
            case 6:
                if (event.getType() == 6) {
                    fire((byte) 10, null);
                    fire((byte) 0, (NodeHandle) data);
                }
                for (NodeCursorHandle c = graph.nodes(); c.ok(); c.next()) {
                    // Reads the map directly, since getParentNode would skip the removed node and
                    // miss its direct members; for type 3 they now resolve to its parent, for type
                    // 6 back to it.
                    if (parents.get(c.node()) == data) {
                        fire((byte) 0, c.node());
                    }
                }
                fire((byte) 11, null);
                break;
            case 12:
                fire((byte) 10, null);
                break;
            case 13:
                fire((byte) 11, null);
                break;
            default:
                break;
        }
    }

    // Representative edges: an edge of the view that stands for one whose real ends lie inside groups.
    private final HashMap realEnds = new HashMap();

    public boolean isRepresentative(final app.reflect.Edge2 e) {
        return realEnds.containsKey(e);
    }

    public NodeHandle getRealSource(final app.reflect.Edge2 e) {
        // Only for edges given real ends; for any other edge the lookup is null and this throws
        // NullPointerException.
        return ((NodeHandle[]) realEnds.get(e))[0];
    }

    public NodeHandle getRealTarget(final app.reflect.Edge2 e) {
        return ((NodeHandle[]) realEnds.get(e))[1];
    }

    public void setRealEndpoints(final app.reflect.Edge2 e, final NodeHandle source, final NodeHandle target) {
        // A second call for the same edge replaces its ends.
        realEnds.put(e, new NodeHandle[] {source, target});
    }

    /**
     * Whether the edge joins nodes of different graphs of the hierarchy.
     */
    public boolean isTreeEdge(final Edge2 e) {
        return e.source().getGraph() != e.target().getGraph();
    }

    public NodeHandle sourceNode(final Edge2 e) {
        return e.source();
    }

    public NodeHandle targetNode(final Edge2 e) {
        return e.target();
    }

    public NodeHandle parentOf(final NodeHandle n) {
        return getParentNode(n);
    }

    /**
     * The hierarchy of a graph that is a GraphView.
     */
    public GraphTreeModel(final GraphHandle graph) {
        this((GraphView) graph);
    }

    /**
     * The hierarchy registered for the graph, or null.
     */
    public static GraphTreeModel forGraph(final GraphHandle graph) {
        return graph instanceof GraphView ? ((GraphView) graph).getTreeModel() : null;
    }

    /**
     * The group flag of each node, as it is now.
     */
    public app.reflect.DataMap getGroupMap() {
        final app.reflect.NodeMap map = app.util.MapFactory.createMapper();
        // Filled from the group set as it is at the call; later group changes are not added.
        for (Object n : groups) {
            map.set(n, Boolean.TRUE);
        }
        return map;
    }

    // tree state for layouts (TreeStateManager): the nodes of the model, node ids, parent ids

    public app.reflect.DataMap nodeIds() {
        return new IdentityValueMap();
    }

    public app.reflect.DataMap parentIds() {
        return new NodeValueMap(this);
    }

    public java.util.Iterator nodeIterator() {
        return java.util.Arrays.asList(graph.nodeArray()).iterator();
    }

    // structure listeners and owners (StructureChangeListener, OwnerNode): one graph, owned by no node

    /**
     * The tree is read from the graph on every query, so a rebuild only drops the mirror tree and
     * tells the listeners to read the tree again.
     */
    static void rebuild(final GraphTreeModel model) {
        // With the mirror tree dropped, the next mirror call builds it again from the parents; the
        // empty block tells listeners to read everything again.
        model.structure = null;
        model.fire((byte) 10, null);
        model.fire((byte) 11, null);
    }

    static OwnerNode ownerFor(final GraphTreeModel model, final GraphHandle graph) {
        return new OwnerNode(model, graph, model.groupNodeOf(graph));
    }

    public GraphHandle parentOf(final GraphHandle g) {
        return null;
    }

    /**
     * Drops what the model holds of the node.
     */
    void forget(final NodeHandle n) {
        parents.remove(n);
        groups.remove(n);
        // Also drops every representative edge whose real source or target is this node.
        realEnds.values().removeIf(ends -> ((NodeHandle[]) ends)[0] == n || ((NodeHandle[]) ends)[1] == n);
    }

    /**
     * The real ends of a representative edge, null for other edges.
     */
    static ForwardingSource forwardingOf(final GraphTreeModel model, final Edge2 e) {
        return model.isRepresentative(e) ? new ForwardingSource(model.getRealSource(e), model.getRealTarget(e)) : null;
    }

    // mirror tree (ChildrenCursor, GraphEventHandler): a tree node for the graph and one per node, each joined
    // to its parent's by an edge from child to parent; built from the hierarchy on first use, again after a rebuild
    private GraphHandle structure;
    private final HashMap treeMap = new HashMap();
    private final app.reflect.BooleanPropertyMap reverseMap = app.util.MapFactory.create();
    private final HashMap graphMap = new HashMap();

    private GraphTreeModel mirror() {
        // Built only when missing; a rebuild clears it for the next call.
        if (structure == null) {
            structure = new GraphHandle();
            treeMap.clear();
            graphMap.put(graph, structure.createNode());
            // All tree nodes are made before any edge, so the tree node of every parent exists
            // when its child is linked.
            for (NodeCursorHandle c = graph.nodes(); c.ok(); c.next()) {
                final NodeHandle t = structure.createNode();
                treeMap.put(c.node(), t);
                reverseMap.set(t, c.node());
            }
            for (NodeCursorHandle c = graph.nodes(); c.ok(); c.next()) {
                final NodeHandle p = getParentNode(c.node());
                // Edges run from child to parent; a top-level node links to the graph's tree node.
                structure.createEdge((NodeHandle) treeMap.get(c.node()),
                        (NodeHandle) (p == null ? graphMap.get(graph) : treeMap.get(p)));
            }
        }
        return this;
    }

    /**
     * The tree node under which the walk starts: the graph's.
     */
    NodeHandle rootTreeNode() {
        return (NodeHandle) mirror().graphMap.get(graph);
    }

    static GraphTreeModel structure(final GraphTreeModel m) {
        return m.mirror();
    }

    /**
     * create, attach and detach use the mirror tree directly, so an earlier mirror call must have
     * built it; until then structure is null.
     */
    NodeHandle create() {
        return structure.createNode();
    }

    void attach(final NodeHandle tree, final NodeHandle parent) {
        structure.createEdge(tree, parent);
    }

    void detach(final NodeHandle tree) {
        structure.removeNode(tree);
    }

    static HashMap treeMap(final GraphTreeModel m) {
        return m.mirror().treeMap;
    }

    static app.reflect.BooleanPropertyMap reverseMap(final GraphTreeModel m) {
        return m.mirror().reverseMap;
    }

    static HashMap graphMap(final GraphTreeModel m) {
        return m.mirror().graphMap;
    }

    static NodeHandle treeNodeOf(final GraphTreeModel m, final NodeHandle n) {
        return (NodeHandle) treeMap(m).get(n);
    }

    static NodeList2 treeNodesOf(final GraphTreeModel m, final NodeList2 nodes) {
        final NodeList2 l = new NodeList2();
        for (NodeCursorHandle c = nodes.nodes(); c.ok(); c.next()) {
            l.add(treeNodeOf(m, c.node()));
        }
        return l;
    }

    /**
     * Puts the tree node under another parent, in place of its link to the old one.
     */
    static void attachChild(final GraphTreeModel m, final NodeHandle child, final NodeHandle parent, final Edge2 link,
                            final boolean withChildren) {
        if (link != null) {
            // The old link goes first so that the child keeps a single edge to its parent.
            m.structure.removeEdge(link);
        }
        m.structure.createEdge(child, parent);
    }

    static GraphHandle graphOf(final GraphTreeModel m, final NodeHandle tree) {
        final Object n = reverseMap(m).get(tree);
        // The graph's own tree node has no node behind it and stands for the graph itself.
        return n instanceof NodeHandle ? ((NodeHandle) n).getGraph() : m.graph;
    }

    /**
     * The graph's nodes, as a list.
     */
    static NodeList2 nodeSetOf(final GraphTreeModel m, final GraphHandle g) {
        return new NodeList2(g.nodes());
    }

    public NodeHandle groupNodeOf(final GraphHandle g) {
        return null;
    }

    /**
     * Moves the nodes out of their groups, into the groups' own groups; the mirror tree follows.
     */
    public void detachChildren(final NodeList2 nodes) {
        for (NodeCursorHandle c = nodes.nodes(); c.ok(); c.next()) {
            // For a top-level node the inner lookup is null and HashMap gives null for the null
            // key, so the node stays at the top.
            final NodeHandle p = getParentNode(getParentNode(c.node()));
            setParentNode(c.node(), p);
            // treeNodeOf builds the mirror tree if it is missing, so attachChild below finds it.
            final NodeHandle t = treeNodeOf(this, c.node());
            attachChild(this, t, p == null ? rootTreeNode() : treeNodeOf(this, p), t.getHeadA(), false);
        }
    }

    public void dissolveGroup(final NodeHandle n) {
        // Members move to the group's own parent in one block; only then does n stop being a
        // group, which fires a kind 4 event.
        collect(childNodes(n), getParentNode(n));
        setGroupNode(n, false);
    }
}
