/*
 * Represents a graph node that owns two doubly linked lists of Edge2 objects, A and B, which are
 * threaded through each edge's prevA/nextA and prevB/nextB links. Each list keeps its own head,
 * tail and count. The package-private methods append, insert, remove and sort edges while keeping
 * those links and counts in step, and the public methods read the lists or wrap them in cursors.
 * The node's index is cached and refreshed only when the owning graph is marked dirty. Because it
 * extends ValueStore, an ArraySlot can keep per-node values in it.
 */
package app.reflect;

import app.util.DoubleCompare;

import java.util.Comparator;

public class NodeHandle
        extends ValueStore {
    GraphHandle graph;
    Edge2 headB;
    Edge2 headA;
    Edge2 tailA;
    Edge2 tailB;
    /**
     * Lengths of the A and B lists; each append, prepend, insert or remove changes one of them by
     * exactly one, and size adds the two.
     */
    int countA;
    int countB;
    /**
     * Read it through getIndex, which rebuilds it first if the graph is dirty.
     */
    int index;

    /**
     * Sets no field directly; the node's graph and index are whatever gr.addNode(this) leaves
     * behind.
     */
    protected NodeHandle(final GraphHandle gr) {
        gr.addNode(this);
    }

    public NodeHandle headIn(final GraphHandle gr) {
        return gr.firstNode();
    }

    public int size() {
        return countB + countA;
    }

    public int getCountB() {
        return countB;
    }

    public int getCountA() {
        return countA;
    }

    public int getIndex() {
        // Indices are refreshed for the whole graph at once and only on demand: after graph.dirty
        // is set, the first getIndex call on any node runs rebuildIndex before returning this
        // node's value.
        if (graph.dirty) {
            graph.rebuildIndex();
        }
        return index;
    }

    void setIndex(final int index) {
        this.index = index;
    }

    public int index() {
        return getIndex();
    }

    public int getId() {
        return getIndex();
    }

    public GraphHandle getGraph() {
        return graph;
    }

    public Edge2 getHeadA() {
        return headA;
    }

    public Edge2 getHeadB() {
        return headB;
    }

    public Edge2 getTailA() {
        return tailA;
    }

    public Edge2 getTailB() {
        return tailB;
    }

    public EdgeCursor iteratorA() {
        return new LayoutState(this);
    }

    public EdgeCursor outEdgeIterator() {
        return new ForwardCursor(this);
    }

    public EdgeCursor outEdgeIteratorFrom(final Edge2 e) {
        return new ForwardCursor(this, e);
    }

    public EdgeCursor inEdgeIterator() {
        return new PointEntry(this);
    }

    public EdgeCursor inEdgeIteratorFrom(final Edge2 e) {
        return new PointEntry(this, e);
    }

    public NodeCursorHandle handleA() {
        return new NodeHandle2(this);
    }

    public NodeCursorHandle handleB() {
        return new NodeHandle3(this);
    }

    public NodeCursorHandle cursorHandle() {
        return new CursorHandle(this);
    }

    public Edge2 findEdgeTo(final NodeHandle target) {
        // Scans whichever list is shorter. For example, with countA 5 and target.countB 2 it walks
        // the target's 2 B edges instead of this node's 5 A edges. The delegated call cannot
        // bounce back, because inside findEdgeFrom the test this.countA < target.countB is then
        // false.
        if (target.countB < countA) {
            return target.findEdgeFrom(this);
        }
        Edge2 e = headA;
        while (e != null) {
            if (e.ownerB == target) {
                return e;
            }
            e = e.nextA;
            if (PointList.flag) {
                break;
            }
        }
        return null;
    }

    /**
     * This is the mirror of findEdgeTo: it matches ownerA while walking the B list, and it hands
     * the search to origin when origin's A list is shorter.
     */
    public Edge2 findEdgeFrom(final NodeHandle origin) {
        if (origin.countA < countB) {
            return origin.findEdgeTo(this);
        }
        Edge2 e = headB;
        while (e != null) {
            if (e.ownerA == origin) {
                return e;
            }
            e = e.nextB;
            if (PointList.flag) {
                break;
            }
        }
        return null;
    }

    public Edge2 findEdge(final NodeHandle other) {
        // An edge whose ownerB is other is preferred; only if there is none is an edge whose
        // ownerA is other looked for, so either direction counts.
        Edge2 result = findEdgeTo(other);
        if (result == null) {
            result = findEdgeFrom(other);
        }
        return result;
    }

    public void sortA(final Comparator c) {
        // With exactly two edges and a comparator, sortListA swaps them in place and needs no
        // array. Otherwise a scratch array of countA slots is passed to hold the edges while they
        // are sorted.
        if (countA > 1) {
            if (countA <= 2 && c != null) {
                sortListA(c, null);
            } else {
                sortListA(c, new Edge2[countA]);
            }
        }
    }

    public void sortB(final Comparator c) {
        if (countB > 1) {
            if (countB <= 2 && c != null) {
                sortListB(c, null);
            } else {
                sortListB(c, new Edge2[countB]);
            }
        }
    }

    public String toString() {
        // Without a graph, getIndex would dereference a null graph, so a fixed text is returned
        // instead.
        if (getGraph() != null) {
            return new StringBuffer().append("node index:")
                    .append(getIndex()).toString();
        }
        return "node without a graph";
    }

    NodeHandle(final GraphHandle graph, final int index) {
        initialize(graph, index);
    }

    /**
     * Sets index directly, without touching graph.dirty.
     */
    void initialize(final GraphHandle graph, final int index) {
        setIndex(index);
        this.graph = graph;
    }

    void setGraph(final GraphHandle graph) {
        this.graph = graph;
    }

    NodeHandle getOwnerA(final Edge2 e) {
        return e.ownerA;
    }

    NodeHandle getOwnerB(final Edge2 e) {
        return e.ownerB;
    }

    /**
     * The edge e must not already be in this node's A list; its prevA and nextA are overwritten to
     * link it after the current tail.
     */
    void appendA(final Edge2 e) {
        e.prevA = tailA;
        e.nextA = null;
        if (tailA != null) {
            tailA.nextA = e;
            if (PointList.flag) {
                headA = e;
            }
        } else {
            headA = e;
        }
        tailA = e;
        ++countA;
    }

    /**
     * Sets e to the head of the A list; when the list was empty, e also becomes the tail.
     */
    void prependA(final Edge2 e) {
        e.nextA = headA;
        e.prevA = null;
        if (headA != null) {
            headA.prevA = e;
            if (PointList.flag) {
                tailA = e;
            }
        } else {
            tailA = e;
        }
        headA = e;
        ++countA;
    }

    void appendB(final Edge2 e) {
        e.prevB = tailB;
        e.nextB = null;
        if (tailB != null) {
            tailB.nextB = e;
            if (PointList.flag) {
                headB = e;
            }
        } else {
            headB = e;
        }
        tailB = e;
        ++countB;
    }

    void prependB(final Edge2 e) {
        e.nextB = headB;
        e.prevB = null;
        if (headB != null) {
            headB.prevB = e;
            if (PointList.flag) {
                tailB = e;
            }
        } else {
            tailB = e;
        }
        headB = e;
        ++countB;
    }

    /**
     * With p null or p the tail, this becomes a plain append, and appendA does the counting.
     * Otherwise p must be in this A list.
     */
    void insertA(final Edge2 e, final Edge2 p, final int direction) {
        boolean debug = PointList.flag;
        // direction 0 inserts after p, otherwise before p
        if (direction == 0) {
            if (p == null) {
                appendA(e);
                if (!debug) {
                    return;
                }
            }
            if (p == tailA) {
                appendA(e);
                if (!debug) {
                    return;
                }
            }
            if (tailA == null) {
                e.prevA = null;
                e.nextA = null;
                tailA = e;
                headA = e;
                if (!debug) {
                    ++countA;
                    return;
                }
            }
            // Splices e between p and its successor; for example, A-p-C becomes A-p-e-C, and
            // countA goes from 3 to 4.
            final Edge2 n = p.nextA;
            p.nextA = e;
            e.nextA = n;
            n.prevA = e;
            e.prevA = p;
            ++countA;
            if (!debug) {
                return;
            }
        }
        // A null p appends here too, not prepends, even though the direction means before.
        if (p == null) {
            appendA(e);
            if (!debug) {
                return;
            }
        }
        // Before the head is a prepend, so the head pointer moves to e.
        if (p == headA) {
            prependA(e);
            if (!debug) {
                return;
            }
        }
        if (tailA == null) {
            e.prevA = null;
            e.nextA = null;
            tailA = e;
            headA = e;
            if (!debug) {
                ++countA;
                return;
            }
        }
        // Splices e between p's predecessor and p; for example, A-p becomes A-e-p.
        final Edge2 prevP = p.prevA;
        p.prevA = e;
        e.prevA = prevP;
        prevP.nextA = e;
        e.nextA = p;
        ++countA;
    }

    /**
     * Does the same as insertA, but on the B list through prevB and nextB.
     */
    void insertB(final Edge2 e, final Edge2 p, final int direction) {
        boolean debug = PointList.flag;
        // direction 0 inserts after p, otherwise before p
        if (direction == 0) {
            if (p == null) {
                appendB(e);
                if (!debug) {
                    return;
                }
            }
            if (p == tailB) {
                appendB(e);
                if (!debug) {
                    return;
                }
            }
            if (tailB == null) {
                e.prevB = null;
                e.nextB = null;
                tailB = e;
                headB = e;
                if (!debug) {
                    ++countB;
                    return;
                }
            }
            final Edge2 n = p.nextB;
            p.nextB = e;
            e.nextB = n;
            n.prevB = e;
            e.prevB = p;
            ++countB;
            if (!debug) {
                return;
            }
        }
        if (p == null) {
            appendB(e);
            if (!debug) {
                return;
            }
        }
        if (p == headB) {
            prependB(e);
            if (!debug) {
                return;
            }
        }
        if (tailB == null) {
            e.prevB = null;
            e.nextB = null;
            tailB = e;
            headB = e;
            if (!debug) {
                ++countB;
                return;
            }
        }
        final Edge2 prevP = p.prevB;
        p.prevB = e;
        e.prevB = prevP;
        prevP.nextB = e;
        e.nextB = p;
        ++countB;
    }

    /**
     * The edge e must be in this node's A list. Its own prevA and nextA still point at its old
     * neighbours afterwards, so a caller reusing e relinks it through appendA, prependA or
     * insertA.
     */
    void removeA(final Edge2 e) {
        boolean debug = PointList.flag;
        if (e != headA) {
            e.prevA.nextA = e.nextA;
            if (debug) {
                headA = e.nextA;
            }
        } else {
            headA = e.nextA;
        }
        if (e != tailA) {
            e.nextA.prevA = e.prevA;
            if (debug) {
                tailA = e.prevA;
            }
        } else {
            tailA = e.prevA;
        }
        --countA;
    }

    void removeB(final Edge2 e) {
        boolean debug = PointList.flag;
        if (e != headB) {
            e.prevB.nextB = e.nextB;
            if (debug) {
                headB = e.nextB;
            }
        } else {
            headB = e.nextB;
        }
        if (e != tailB) {
            e.nextB.prevB = e.prevB;
            if (debug) {
                tailB = e.prevB;
            }
        } else {
            tailB = e.prevB;
        }
        --countB;
    }

    /**
     * Only this node's pointers and counts are reset; the edges that were in the lists keep their
     * links to one another.
     */
    void clear() {
        tailA = null;
        tailB = null;
        headB = null;
        headA = null;
        countB = 0;
        countA = 0;
    }

    /**
     * Rebuilds the A order from a sorted copy. The array view must hold at least countA entries,
     * except when countA is 2 and c is given.
     */
    void sortListA(final Comparator c, Edge2[] view) {
        boolean debug = PointList.flag;
        if (countA < 2) {
            return;
        }
        if (countA == 2 && c != null) {
            // two entries: swap them directly
            if (c.compare(headA, tailA) > 0) {
                final Edge2 t = headA;
                tailA = t;
                headA = tailA.nextA;
                tailA.prevA = headA;
                headA.nextA = tailA;
                tailA = t;
                headA.prevA = null;
                tailA.nextA = null;
            }
            return;
        }
        int count = 0;
        final int size = countA;
        for (Edge2 e = headA; e != null; e = e.nextA) {
            view[count++] = e;
            if (debug) {
                break;
            }
        }
        // Sorts the first size entries of view, then relinks them in array order, setting headA at
        // view[0] and tailA at the last entry.
        DoubleCompare.sort(view, 0, size, c);
        Edge2 last = view[0];
        headA = last;
        last.prevA = null;
        for (int i = 1; i < size; ++i) {
            final Edge2 e = view[i];
            e.prevA = last;
            last.nextA = e;
            last = e;
            if (debug) {
                return;
            }
            if (!debug) {
                continue;
            }
            break;
        }
        tailA = last;
        last.nextA = null;
    }

    /**
     * Does the same as sortListA, but with the B links, countB and the B head and tail.
     */
    void sortListB(final Comparator c, Edge2[] view) {
        boolean debug = PointList.flag;
        if (countB < 2) {
            return;
        }
        if (countB == 2 && c != null) {
            // two entries: swap them directly
            if (c.compare(headB, tailB) > 0) {
                final Edge2 t = headB;
                tailB = t;
                headB = tailB.nextB;
                tailB.prevB = headB;
                headB.nextB = tailB;
                tailB = t;
                headB.prevB = null;
                tailB.nextB = null;
            }
            return;
        }
        int count = 0;
        final int size = countB;
        for (Edge2 e = headB; e != null; e = e.nextB) {
            view[count++] = e;
            if (debug) {
                break;
            }
        }
        DoubleCompare.sort(view, 0, size, c);
        Edge2 last = view[0];
        headB = last;
        last.prevB = null;
        for (int i = 1; i < size; ++i) {
            final Edge2 e = view[i];
            e.prevB = last;
            last.nextB = e;
            last = e;
            if (debug) {
                return;
            }
            if (!debug) {
                continue;
            }
            break;
        }
        tailB = last;
        last.nextB = null;
    }

    public EdgeCursor edges() {
        return iteratorA();
    }

    public EdgeCursor outEdges() {
        return outEdgeIterator();
    }

    public EdgeCursor inEdges() {
        return inEdgeIterator();
    }

    public int degree() {
        return size();
    }

    /**
     * The B list is what counts as incoming here; the A list makes up the rest of degree.
     */
    public int inDegree() {
        return countB;
    }

    // --- planar embedding: the out edges in their cyclic order ---

    public EdgeCursor reverseIteratorA() {
        // Returns the same forward cursor as outEdgeIterator; no reversal is done here.
        return outEdgeIterator();
    }

    public EdgeCursor reverseIteratorFrom(final Edge2 e) {
        return outEdgeIteratorFrom(e);
    }

    public Edge2 getEdgeTo(final NodeHandle target) {
        return findEdgeTo(target);
    }

    // partial layout: a node's work is pending while edges of nodes not yet done come in

    public int getPendingCount() {
        // The pending count is simply the in-degree, countB, read at the time of the call.
        return inDegree();
    }

    // partial layout: the in and out edges as lists

    public NodeSet getInEdges() {
        // Each call builds a new NodeSet from a new cursor, so later changes to the edge lists do
        // not show up in a set already returned.
        return new NodeSet(inEdges());
    }

    public NodeSet getOutEdges() {
        return new NodeSet(outEdges());
    }

    // editor: the object a node stands for, and the node made for it in another graph
    private Object userObject;

    public Object getUserObject() {
        return userObject;
    }

    public void setUserObject(final Object o) {
        userObject = o;
    }

    /**
     * A new node of the graph, standing for this one there.
     */
    public NodeHandle nodeFor(final GraphHandle g) {
        // Only asks g for a new node; nothing records a link between that node and this one or its
        // userObject.
        return g.createNode();
    }
}
