package app.reflect;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;

/**
 * Directed graph: the node and edge lists in creation order, the per-element slot maps and a
 * registry of data maps by key. A removed node or edge keeps its links and slot values, so it can
 * be put back with reInsertNode or reInsertEdge.
 */
public class GraphHandle {
    public static boolean flag;
    public static boolean traceFlag;
    public static boolean toggled;
    public static boolean assertOption;
    public static boolean checkFlag;

    /**
     * Set when a removal leaves the element indices out of date; index reads rebuild them.
     */
    boolean dirty;
    /**
     * Both lists keep creation order; a removal leaves the order of the rest intact.
     */
    final ArrayList nodeList = new ArrayList();
    final ArrayList edgeList = new ArrayList();
    private final OwnerResizer nodeSlots = new OwnerResizer();
    private final OwnerResizer edgeSlots = new OwnerResizer();
    private final BitSet usedNodeSlots = new BitSet();
    private final BitSet usedEdgeSlots = new BitSet();
    private final HashMap dataMaps = new HashMap();

    public GraphHandle() {
    }

    /**
     * A copy of the nodes the cursor yields and of the edges among them, in the graph's order.
     */
    public GraphHandle(final GraphHandle graph, final Selection nodes) {
        final HashMap copies = new HashMap();
        for (nodes.toFirst(); nodes.ok(); nodes.next()) {
            // A node yielded twice gets two copies, and only the last one receives edges.
            copies.put(nodes.current(), createNode());
        }
        // Edges are copied in the source graph's order, and only those whose two ends were both
        // selected.
        for (Object o : graph.edgeList) {
            final Edge2 e = (Edge2) o;
            if (copies.containsKey(e.ownerA) && copies.containsKey(e.ownerB)) {
                createEdge((NodeHandle) copies.get(e.ownerA), (NodeHandle) copies.get(e.ownerB));
            }
        }
    }

    public NodeHandle createNode() {
        // The new index equals the list position only while the graph is not dirty.
        final NodeHandle n = new NodeHandle(this, nodeList.size());
        nodeList.add(n);
        return n;
    }

    /**
     * Registers a node made by a subclass constructor.
     */
    public void addNode(final NodeHandle n) {
        n.initialize(this, nodeList.size());
        nodeList.add(n);
    }

    public Edge2 createEdge(final NodeHandle source, final NodeHandle target) {
        return createEdge(source, null, target, null, 0, 0);
    }

    /**
     * The new edge goes into the source's out list after (direction 0) or before (otherwise)
     * sourceRef, and into the target's in list likewise around targetRef; a null reference
     * appends.
     */
    public Edge2 createEdge(final NodeHandle source, final Edge2 sourceRef, final NodeHandle target,
                            final Edge2 targetRef, final int sourceDirection, final int targetDirection) {
        final Edge2 e = new Edge2(this, source, target);
        // The index is set before the add, so it equals the edge's position in the list.
        e.setIndex(edgeList.size());
        edgeList.add(e);
        source.insertA(e, sourceRef, sourceDirection);
        target.insertB(e, targetRef, targetDirection);
        return e;
    }

    /**
     * Takes the edge out of the graph and out of its ends' lists; it keeps its ends and data.
     */
    public void removeEdge(final Edge2 e) {
        // The edge is unlinked from both lists before graph is cleared. Later edges now sit one
        // place lower than their indices, hence dirty.
        e.ownerA.removeA(e);
        e.ownerB.removeB(e);
        edgeList.remove(e);
        e.graph = null;
        dirty = true;
    }

    /**
     * Removes the node's edges first, then the node.
     */
    public void removeNode(final NodeHandle n) {
        // Each removeEdge advances the head, so these loops end. A self-loop leaves both lists in
        // the first loop.
        while (n.headA != null) {
            removeEdge(n.headA);
        }
        while (n.headB != null) {
            removeEdge(n.headB);
        }
        nodeList.remove(n);
        n.graph = null;
        dirty = true;
    }

    public void hideNode(final NodeHandle n) {
        removeNode(n);
    }

    public void hideEdge(final Edge2 e) {
        removeEdge(e);
    }

    public void reinsertNode(final NodeHandle n) {
        reInsertNode(n);
    }

    public void reinsertEdge(final Edge2 e) {
        reInsertEdge(e);
    }

    public void showEdge(final Edge2 e) {
        reInsertEdge(e);
    }

    /**
     * Appends a removed node again, with its data; its edges are put back by reInsertEdge.
     */
    public void reInsertNode(final NodeHandle n) {
        // The node's edges stay out until each is put back with reInsertEdge.
        n.initialize(this, nodeList.size());
        nodeList.add(n);
    }

    /**
     * Appends a removed edge again at the ends of its nodes' lists; both nodes must be in the
     * graph.
     */
    public void reInsertEdge(final Edge2 e) {
        // Meant for removed edges only; the edge goes to the end of edgeList and of both nodes'
        // lists.
        e.graph = this;
        e.setIndex(edgeList.size());
        edgeList.add(e);
        e.ownerA.appendA(e);
        e.ownerB.appendB(e);
    }

    public void reverseEdge(final Edge2 e) {
        // Only the list positions change; the index and the place in edgeList stay.
        e.ownerA.removeA(e);
        e.ownerB.removeB(e);
        final NodeHandle s = e.ownerA;
        e.ownerA = e.ownerB;
        e.ownerB = s;
        e.ownerA.appendA(e);
        e.ownerB.appendB(e);
    }

    /**
     * Removes all nodes and edges.
     */
    public void clear() {
        // Walking backwards keeps the remaining indices valid while nodes leave the list.
        for (int i = nodeList.size() - 1; i >= 0; i--) {
            removeNode((NodeHandle) nodeList.get(i));
        }
    }

    public void rebuildIndex() {
        // Afterwards every index equals its list position.
        dirty = false;
        for (int i = 0; i < nodeList.size(); i++) {
            ((NodeHandle) nodeList.get(i)).setIndex(i);
        }
        for (int i = 0; i < edgeList.size(); i++) {
            ((Edge2) edgeList.get(i)).setIndex(i);
        }
    }

    public boolean contains(final NodeHandle n) {
        // A removed element has no graph, so it is never contained.
        return n.graph == this;
    }

    public boolean contains(final Edge2 e) {
        return e.graph == this;
    }

    public int nodeCount() {
        return nodeList.size();
    }

    public int edgeCount() {
        return edgeList.size();
    }

    public int getNodeCount() {
        return nodeList.size();
    }

    public int getEdgeCount() {
        return edgeList.size();
    }

    public boolean isEmpty() {
        return nodeList.isEmpty();
    }

    public NodeHandle firstNode() {
        return nodeList.isEmpty() ? null : (NodeHandle) nodeList.get(0);
    }

    public Edge2 firstEdge() {
        return edgeList.isEmpty() ? null : (Edge2) edgeList.get(0);
    }

    public NodeHandle[] nodeArray() {
        return (NodeHandle[]) nodeList.toArray(new NodeHandle[0]);
    }

    public Edge2[] edgeArray() {
        return (Edge2[]) edgeList.toArray(new Edge2[0]);
    }

    /**
     * Cursors walk a copy of the lists, so the graph may change while they are used.
     */
    public NodeCursorHandle nodes() {
        // The copy keeps a cursor stable while elements are added or removed.
        final NodeList2 l = new NodeList2();
        l.addAll(nodeList);
        return l.nodes();
    }

    public EdgeCursor edges() {
        final NodeSet l = new NodeSet();
        l.addAll(edgeList);
        return l.edges();
    }

    public NodeCursorHandle nodeCursor() {
        return nodes();
    }

    public EdgeCursor getEdgeCursor() {
        return edges();
    }

    public EdgeCursor edgeCursor() {
        return edges();
    }

    /**
     * A map over the nodes, stored in a slot of each node's values; release it when done.
     */
    public BooleanPropertyMap createNodeMap() {
        return newSlot(usedNodeSlots, nodeSlots, "node map");
    }

    public Mapper createEdgeMap() {
        return newSlot(usedEdgeSlots, edgeSlots, "edge map");
    }

    public BooleanPropertyMap newNodeMap() {
        return createNodeMap();
    }

    private ArraySlot newSlot(final BitSet used, final OwnerResizer owner, final String label) {
        // The lowest free slot is reused, and growth never shrinks. For example, with slots 0 and
        // 2 used, the new map takes 1 and growth stays 3.
        final int index = used.nextClearBit(0);
        used.set(index);
        owner.growth = Math.max(owner.growth, used.length());
        return new ArraySlot(index, label, owner);
    }

    /**
     * Frees the map's slot and clears it in the elements of the graph.
     */
    public void release(final TypeSizeMap map) {
        // The map must come from createNodeMap or createEdgeMap; anything else fails the cast.
        final ArraySlot slot = (ArraySlot) map;
        final boolean nodes = slot.owner == nodeSlots;
        (nodes ? usedNodeSlots : usedEdgeSlots).clear(slot.index);
        // Only elements now in the graph are cleared. A removed element keeps its old value in the
        // slot, and a map that later reuses the slot sees it after reinsertion.
        for (Object o : nodes ? nodeList : edgeList) {
            final ValueStore v = (ValueStore) o;
            // An element whose values array is shorter never had this slot written.
            if (slot.index < v.values.length) {
                v.values[slot.index] = null;
            }
        }
    }

    public void disposeNodeMap(final BooleanPropertyMap map) {
        release(map);
    }

    public void disposeEdgeMap(final Mapper map) {
        release(map);
    }

    public DataMap getDataMap(final Object key) {
        // Null when nothing is registered under the key.
        return (DataMap) dataMaps.get(key);
    }

    public void addDataMap(final Object key, final DataMap map) {
        // A map already under the same key is replaced.
        dataMaps.put(key, map);
    }

    public void removeDataMap(final Object key) {
        dataMaps.remove(key);
    }

    public DataMap getDataProvider(final Object key) {
        return getDataMap(key);
    }

    public void addDataProvider(final Object key, final DataMap map) {
        addDataMap(key, map);
    }

    public void putDataProvider(final Object key, final DataMap map) {
        addDataMap(key, map);
    }

    public void setDataMap(final Object key, final DataMap map) {
        addDataMap(key, map);
    }

    public void removeDataProvider(final Object key) {
        removeDataMap(key);
    }

    public DataMap getData(final Object key) {
        return getDataMap(key);
    }

    public void setData(final Object key, final DataMap map) {
        addDataMap(key, map);
    }

    public void removeData(final Object key) {
        removeDataMap(key);
    }

    // layout: the nodes as an iterator
    public java.util.Iterator nodeObjects() {
        return new java.util.ArrayList(nodeList).iterator();
    }

    // layout: give an edge new end nodes; it keeps its data and goes to the end of its new ends' lists
    public void changeEdge(final Edge2 e, final NodeHandle source, final NodeHandle target) {
        // Removing and reinserting moves the edge to the end of edgeList and gives it a new index.
        removeEdge(e);
        e.ownerA = source;
        e.ownerB = target;
        reInsertEdge(e);
    }

    // --- planar embedding (app.mirira.chain.ChainLinker, app.layout.planar) ---

    /** Moves e in its source's out list to just after ref. */
    public void moveEdge(final Edge2 e, final Edge2 ref) {
        // Only the source's out list changes; the target's in list is left as it is.
        e.ownerA.removeA(e);
        e.ownerA.insertA(e, ref, 0);
    }

    public boolean containsEdge(final Edge2 e) {
        return contains(e);
    }

    public Mapper newMapper() {
        return createEdgeMap();
    }

    /** The number of nodes. */
    public int size() {
        return nodeCount();
    }

    // partial layout: a node done hides its out edges, so the nodes after it have less pending

    public void notifyNodeDone(final NodeHandle n) {
        // A null node, or one not in this graph, is ignored.
        if (n == null || !contains(n)) {
            return;
        }
        // The out edges are collected first, because hiding each one changes the node's list.
        for (Edge2 e : new NodeSet(n.outEdges()).toEdgeArray()) {
            hideEdge(e);
        }
    }

    // --- triangulation (layout.organic.TriangulationUtil) ---

    /**
     * Gives e the source of sourceRef and the target of targetRef, and puts it into their lists
     * after (direction 0) or before (otherwise) them.
     */
    public void reroute(final Edge2 e, final Edge2 sourceRef, final Edge2 targetRef, final int sourceDirection,
                        final int targetDirection) {
        // The edge keeps its index and its place in edgeList.
        e.ownerA.removeA(e);
        e.ownerB.removeB(e);
        e.ownerA = sourceRef.ownerA;
        e.ownerB = targetRef.ownerB;
        e.ownerA.insertA(e, sourceRef, sourceDirection);
        e.ownerB.insertB(e, targetRef, targetDirection);
    }

    // --- listeners (app.editor.LabelListener) ---

    final ArrayList attached = new ArrayList();

    /**
     * Registers a listener for the graph's events. A plain graph fires none and only keeps it;
     * graphs that fire events (the editor's GraphView) tell it of each change.
     */
    public void attach(final GraphListener listener) {
        // A listener attached twice is kept twice.
        attached.add(listener);
    }
}
