package app.editor;

import java.util.Arrays;
import java.util.List;

import app.graph.tree.GraphTreeModel;
import app.reflect.Edge2;
import app.reflect.GraphHandle;
import app.reflect.NodeHandle;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Graph walks driven by their step conditions: breadth first along outgoing edges, the edges an
 * order keeps forward, a tree grown towards a root.
 */
class EditorWalkTest {
    @Test
    void walks() {
        final GraphHandle g = new GraphHandle();
        final NodeHandle a = g.createNode(), b = g.createNode(), c = g.createNode(), d = g.createNode();
        final Edge2 ab = g.createEdge(a, b);
        g.createEdge(a, c);
        final Edge2 bd = g.createEdge(b, d);
        g.createEdge(c, d);
        g.createEdge(d, a);
        // Breadth first from a gives b and c, then d. d->a leads back to a, which is not visited
        // again.
        assertEquals(Arrays.asList(a, b, c, d), new FilteredTraversal().walk(a));
        // From c the walk runs c->d, d->a, then a->b, each node once.
        assertEquals(Arrays.asList(c, d, a, b), new FilteredTraversal().walk(c));

        // order a, b, d, c: c->d and c->a point backwards
        final app.reflect.NodeList2 order = new app.reflect.NodeList2();
        for (NodeHandle n : new NodeHandle[] {a, b, d, c}) {
            order.addNode(n);
        }
        final List forward = new VisibleItemTraversal().walk(order.cursor());
        // With positions a 0, b 1, d 2, c 3, only a->b, a->c and b->d go forward.
        assertEquals(3, forward.size());
        assertTrue(forward.containsAll(Arrays.asList(ab, bd)));
        assertTrue(forward.stream().noneMatch(e -> ((Edge2) e).source() == c || ((Edge2) e).source() == d));

        // towards root d: b and c join by their edges to d; a comes first, while b and c are out
        final List tree = new SpanningTreeSearch(d, n -> n).search(order.cursor());
        // c.findEdgeTo(d) is the edge c->d. a is not in the tree: it comes first in the order,
        // while b and c are not yet joined.
        assertEquals(Arrays.asList(bd, c.findEdgeTo(d)), tree);
    }

    @Test
    void groupWalks() {
        final GraphView view = new GraphView();
        final NodeHandle a = view.createNode(), b = view.createNode(), g = view.createNode(), c = view.createNode();
        final NodeHandle x = view.createNode(), y = view.createNode();
        final GraphTreeModel tree = GraphTreeModel.forView(view);
        tree.setParentNode(x, g);
        tree.setParentNode(y, g);
        // each child in turn, a group's members after it; runs start at a group node
        assertEquals(Arrays.asList(a, b, Arrays.asList(a, b), g, x, y, Arrays.asList(x, y), c, Arrays.asList(g, c)),
                new HierarchyTraversal(tree, null).walk());
        // runs closed by a group, the group's members first
        assertEquals(Arrays.asList(x, y, a, b, g, c), new NodeGrouping(tree, null).run());
    }

    @Test
    void edgesMovedOntoAnAnchor() {
        final GraphView graph = new GraphView();
        final NodeHandle n = graph.createNode(), a = graph.createNode(), b = graph.createNode(),
                c = graph.createNode(), anchor = graph.createNode();
        final Edge2 na = graph.createEdge(n, a), nb = graph.createEdge(n, b), nc = graph.createEdge(n, c),
                loop = graph.createEdge(n, n);
        final java.util.BitSet flagged = new java.util.BitSet();
        flagged.set(b.index());
        // Of the edges leaving n, only na moves to the anchor. Its target a is neither flagged nor
        // c, and it is no loop.
        new EdgeMover(GraphTreeModel.forView(graph), anchor, flagged).moveEdges(n, c);
        // flagged targets, the excluded node and loops keep their edges
        assertSame(anchor, na.source());
        assertSame(n, nb.source());
        assertSame(n, nc.source());
        assertSame(n, loop.source());
    }
}
