package app.reflect;

/**
 * Graph edge from ownerA (source) to ownerB (target); it sits in the A (out) list of its source
 * and the B (in) list of its target.
 */
public class Edge2
        extends ValueStore {
    GraphHandle graph;
    NodeHandle ownerA;
    NodeHandle ownerB;
    Edge2 nextA;
    Edge2 prevA;
    Edge2 nextB;
    Edge2 prevB;
    int index;

    /**
     * This constructor links the edge into no list; the caller must add it to edgeList and to both
     * nodes' lists.
     */
    protected Edge2(final GraphHandle graph, final NodeHandle source, final NodeHandle target) {
        this.graph = graph;
        this.ownerA = source;
        this.ownerB = target;
    }

    void setIndex(final int index) {
        this.index = index;
    }

    /**
     * Like NodeHandle.getIndex, a dirty graph is re-indexed first.
     */
    public int index() {
        // A read after removals rebuilds every index of the graph. A hidden edge has no graph and
        // returns its last index unchanged.
        if (graph != null && graph.dirty) {
            graph.rebuildIndex();
        }
        return index;
    }

    public GraphHandle getGraph() {
        return graph;
    }

    public NodeHandle source() {
        return ownerA;
    }

    public NodeHandle target() {
        return ownerB;
    }

    public NodeHandle sourceNode() {
        return ownerA;
    }

    public NodeHandle targetNode() {
        return ownerB;
    }

    public NodeHandle getSourceNode() {
        return ownerA;
    }

    public NodeHandle getTargetNode() {
        return ownerB;
    }

    public int getIndex() {
        return index();
    }

    public int getId() {
        return index();
    }

    public NodeHandle otherEnd(final NodeHandle n) {
        return opposite(n);
    }

    public boolean isLoop() {
        return isSelfLoop();
    }

    public NodeHandle getSource() {
        return ownerA;
    }

    public NodeHandle getTarget() {
        return ownerB;
    }

    /**
     * The end that is not n; for a self-loop that is n itself.
     */
    public NodeHandle opposite(final NodeHandle n) {
        // A node that is neither end yields the source.
        return n == ownerA ? ownerB : ownerA;
    }

    NodeHandle resolve(final NodeHandle n) {
        return opposite(n);
    }

    public boolean isSelfLoop() {
        return ownerA == ownerB;
    }

    public Edge2 nextOutEdge() {
        return nextA;
    }

    public Edge2 prevOutEdge() {
        return prevA;
    }

    public Edge2 nextInEdge() {
        return nextB;
    }

    public Edge2 prevInEdge() {
        return prevB;
    }

    public String toString() {
        return "edge " + ownerA + " -> " + ownerB;
    }

    // --- planar embedding ---

    public NodeHandle tail() {
        return source();
    }

    public NodeHandle head() {
        return target();
    }

    // hideEdge takes the edge out of its graph, so a hidden edge has none
    public boolean isHidden() {
        // removeEdge sets graph to null, and reInsertEdge sets it again.
        return graph == null;
    }

    // --- edges made by subclass constructors; copies; removal (app.editor.OwnedShape) ---

    /**
     * An edge that puts itself into the graph: into the source's out list after (direction 0) or
     * before (otherwise) sourceRef, into the target's in list likewise around targetRef; a null
     * reference appends.
     */
    protected Edge2(final GraphHandle graph, final NodeHandle source, final Edge2 sourceRef, final NodeHandle target,
                    final Edge2 targetRef, final int sourceDirection, final int targetDirection) {
        this(graph, source, target);
        // The index is set before the add, so it equals the edge's position in edgeList; graph
        // must not be null.
        setIndex(graph.edgeList.size());
        graph.edgeList.add(this);
        source.insertA(this, sourceRef, sourceDirection);
        target.insertB(this, targetRef, targetDirection);
    }

    /**
     * A new edge like this one in the given graph, between the given nodes of that graph.
     */
    public Edge2 copyFor(final GraphHandle graph, final NodeHandle source, final NodeHandle target) {
        // Only the new ends are given; nothing else of this edge carries over.
        return graph.createEdge(source, target);
    }

    /**
     * Takes this edge out of the graph that owns it.
     */
    protected void removeFromOwner() {
        // Does nothing for an edge that is already removed.
        if (graph != null) {
            graph.removeEdge(this);
        }
    }
}
