/*
 * Exercises GraphHandle's node and edge structure through its cursors. It covers the creation
 * order of nodes and edges, the per-node incoming, outgoing and neighbour cursors, and removal
 * that takes a node's edges along and renumbers indices. It also covers hiding and reinserting,
 * which keeps adjacency order and map values, and cursors over an empty graph. The walk helper
 * drains any Selection into an array, so expected orders are compared element by element.
 */
package app.reflect;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class GraphHandleTest {
    /**
     * Consumes the cursor: after walk returns, c is past its end, so every check asks the graph or
     * node for a fresh cursor.
     */
    static Object[] walk(Selection c) {
        java.util.List l = new java.util.ArrayList();
        for (; c.ok(); c.next()) {
            l.add(c.current());
        }
        return l.toArray();
    }

    @Test
    void buildAndWalkThroughNodeCursorsAndLists() {
        GraphHandle g = new GraphHandle();
        NodeHandle a = g.createNode(), b = g.createNode(), c = g.createNode();
        Edge2 ab = g.createEdge(a, b), ac = g.createEdge(a, c), bc = g.createEdge(b, c);
        assertArrayEquals(new Object[]{a, b, c}, walk(g.nodes()));
        assertArrayEquals(new Object[]{ab, ac, bc}, walk(g.edges()));
        // a's out-edges come in creation order, as do c's in-edges below.
        assertArrayEquals(new Object[]{ab, ac}, walk(a.outEdgeIterator()));
        assertArrayEquals(new Object[]{ac, bc}, walk(c.inEdgeIterator()));
        // Around b, iteratorA lists the outgoing bc before the incoming ab, and handleA gives the
        // opposite nodes in that same order: c, then a.
        assertArrayEquals(new Object[]{bc, ab}, walk(b.iteratorA()));
        assertArrayEquals(new Object[]{c, a}, walk(b.handleA()));
        // handleB follows out-edges to successors and cursorHandle follows in-edges to
        // predecessors.
        assertArrayEquals(new Object[]{b, c}, walk(a.handleB()));
        assertArrayEquals(new Object[]{a, b}, walk(c.cursorHandle()));
        // findEdgeTo is directed: b has an edge to c, but c has none to b.
        assertSame(bc, b.findEdgeTo(c));
        assertNull(c.findEdgeTo(b));
        assertEquals(2, c.index());
        // NodeList2 copies the nodes in order; after reverse, popNode takes c from the front and
        // leaves two.
        NodeList2 list = new NodeList2(g.nodes());
        list.reverse();
        assertArrayEquals(new Object[]{c, b, a}, walk(list.nodes()));
        assertSame(c, list.popNode());
        assertEquals(2, list.size());
        // A NodeSet built from a's out-edges keeps their order, so its last edge is ac.
        NodeSet edges = new NodeSet(a.outEdgeIterator());
        EdgeCursor ec = edges.edges();
        ec.toLast();
        assertSame(ac, ec.edge());
    }

    @Test
    void removingANodeRemovesItsEdges() {
        GraphHandle g = new GraphHandle();
        NodeHandle a = g.createNode(), b = g.createNode(), c = g.createNode();
        g.createEdge(a, b);
        Edge2 ac = g.createEdge(a, c);
        g.createEdge(b, c);
        // Removing b also removes ab and bc, leaving ac as the only edge, and c's index drops from
        // 2 to 1.
        g.removeNode(b);
        assertEquals(2, g.nodeCount());
        assertArrayEquals(new Object[]{ac}, walk(g.edges()));
        assertArrayEquals(new Object[]{ac}, walk(c.inEdgeIterator()));
        assertEquals(1, c.index());
    }

    @Test
    void hideAndReinsertKeepOrderAndMaps() {
        GraphHandle g = new GraphHandle();
        NodeHandle a = g.createNode(), b = g.createNode(), c = g.createNode();
        Edge2 ab = g.createEdge(a, b), cb = g.createEdge(c, b), bc = g.createEdge(b, c);
        BooleanPropertyMap nodeMap = g.createNodeMap();
        Mapper edgeMap = g.createEdgeMap();
        nodeMap.setInt(b, 7);
        edgeMap.setDouble(cb, 2.5);
        // b's adjacency order is recorded before removal, so it can be compared after the node and
        // then its three edges are reinserted.
        Object[] in = walk(b.iteratorA());
        g.removeNode(b);
        // The node goes back before its edges; b ends up last in the node order (a, c, b), but its
        // edges regain their former order around b.
        g.reInsertNode(b);
        for (Edge2 e : new Edge2[]{ab, cb, bc}) {
            g.reInsertEdge(e);
        }
        assertArrayEquals(in, walk(b.iteratorA()));
        assertArrayEquals(new Object[]{a, c, b}, walk(g.nodes()));
        // Values set in the node and edge maps before removal survive the round trip, and b's new
        // index still points at b in nodeArray.
        assertEquals(7, nodeMap.getInt(b));
        assertEquals(2.5, edgeMap.getDouble(cb));
        assertSame(b, g.nodeArray()[b.index()]);
        // A node map created after release reads 0 for b, so the released map's 7 does not show
        // through.
        g.release(nodeMap);
        assertEquals(0, g.createNodeMap().getInt(b));
    }

    @Test
    void cursorsOverAnEmptyGraph() {
        GraphHandle g = new GraphHandle();
        assertFalse(g.nodes().ok());
        assertFalse(g.edges().ok());
        assertEquals(0, g.nodes().size());
        assertNull(g.firstNode());
        NodeHandle lone = g.createNode();
        EdgeCursor out = lone.outEdgeIterator();
        // toLast on an empty out-edge cursor leaves it not ok, and a node without edges has size
        // 0.
        out.toLast();
        assertFalse(out.ok());
        assertFalse(lone.handleA().ok());
        assertEquals(0, lone.size());
    }
}
