/*
 * Copies a two-node graph node by node through a MappingDelegate wrapped around a
 * CopyingGraphFactory, and checks the maps the delegate fills. It then copies whole graphs,
 * through createGraph and through EdgeRouter.copy, which must rebuild the group tree. A
 * NodeWrapper must make its node in another view with a copied realizer.
 */
package app.editor;

import java.util.HashMap;

import app.reflect.Edge2;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeSet;
import app.util.CopyFactoryHandle;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Copies made by the editor's copy factory carry copies of the realizers, and the mapping delegate
 * records which copy belongs to which original.
 */
class EditorCopyFactoryTest {
    @Test
    void copyKeepsRealizersAndRecordsTheMaps() {
        final GraphView graph = EditorStarter.createView(new String[] {"a-b"}).getGraph();
        final Edge2 edge = graph.firstEdge();
        graph.getRealizer(edge).appendBend(200, 10);
        final CopyingGraphFactory factory = new CopyingGraphFactory();
        // With null the factory returns an empty GraphView to receive the copies.
        final GraphView copy = (GraphView) factory.createGraph(null);
        final HashMap origins = new HashMap();
        final HashMap copies = new HashMap();
        final HashMap edgeOrigins = new HashMap();
        final NodeSet added = new NodeSet();
        // The delegate fills origins (copy node to original), copies (original node to copy) and
        // edgeOrigins (copy edge to original), and added collects the new edge.
        final CopyFactoryHandle mapping = new MappingDelegate(factory, added, origins, copies, edgeOrigins);
        mapping.beginCopy(graph, copy);
        for (NodeCursorHandle c = graph.nodes(); c.ok(); c.next()) {
            mapping.copyNode(copy, c.node());
        }
        // The endpoints are looked up in copies, so every node must be copied before this edge.
        final Edge2 e = mapping.copyEdge(copy, (NodeHandle) copies.get(edge.source()), (NodeHandle) copies.get(edge.target()), edge);
        mapping.finishCopy(graph, copy, copies, new HashMap());
        final NodeHandle a = (NodeHandle) copies.get(graph.firstNode());
        assertSame(graph.firstNode(), origins.get(a));
        assertEquals("a", copy.getRealizer(a).getLabelText());
        assertEquals(60.0, copy.getRealizer(a).getWidth());
        // The copy has its own realizer object and does not share the original's.
        assertNotSame(graph.getRealizer(graph.firstNode()), copy.getRealizer(a));
        assertSame(edge, edgeOrigins.get(e));
        assertSame(e, added.firstEdge());
        // The bend added at (200,10) comes through on the copied edge's realizer.
        assertEquals(200.0, copy.getRealizer(e).getBend(0).getX());
        // a GraphView as the policy gives a copy of that graph
        final GraphView whole = (GraphView) factory.createGraph(graph);
        assertEquals(2, whole.nodeCount());
        assertEquals(1, whole.edgeCount());
        assertEquals("b", whole.getRealizer(whole.firstEdge().target()).getLabelText());
    }

    @Test
    void graphCopyCarriesTheGroupTree() {
        // G holds a, H holds G and c
        final GraphView graph = EditorStarter.createView(new String[] {"a-b", "G/a", "H/G", "H/c"}).getGraph();
        final java.util.Map byName = new HashMap();
        for (NodeCursorHandle c = graph.nodes(); c.ok(); c.next()) {
            byName.put(graph.getRealizer(c.node()).getLabelText(), c.node());
        }
        final GraphView target = new GraphView();
        // EdgeRouter.copy returns the map from original node to copy; the asserts find the copies
        // by label.
        final java.util.Map copies = new EdgeRouter().copy(graph, graph.nodes(), target);
        final app.graph.tree.GraphTreeModel tree = target.getTreeModel();
        final NodeHandle a = (NodeHandle) copies.get(byName.get("a")), g = (NodeHandle) copies.get(byName.get("G")),
                h = (NodeHandle) copies.get(byName.get("H"));
        assertSame(g, tree.getParentNode(a));
        assertSame(h, tree.getParentNode(g));
        assertSame(h, tree.getParentNode((NodeHandle) copies.get(byName.get("c"))));
        // b belongs to no group, so its copy stays at the top of the tree.
        assertNull(tree.getParentNode((NodeHandle) copies.get(byName.get("b"))));
        // Only G and H, which hold other nodes, are marked as groups in the copy.
        assertTrue(tree.isGroupNode(g) && tree.isGroupNode(h) && !tree.isGroupNode(a));
        assertEquals(1, target.edgeCount());
    }

    @Test
    void wrappedNodeMadeInAnotherViewWithACopyOfItsRealizer() {
        final GraphView view = new GraphView(), other = new GraphView();
        final NodeRealizerImplHandle r = new NodeRealizerImplHandle();
        r.setLabelText("x");
        final NodeWrapper node = new NodeWrapper(view, r);
        // Building the wrapper with a realizer makes that realizer the node's realizer in view.
        assertSame(r, view.getRealizer(node));
        // nodeFor makes a node in the other graph and gives it a copy of the realizer rather than
        // the same object.
        final NodeHandle copy = node.nodeFor(other);
        assertSame(other, copy.getGraph());
        assertEquals("x", other.getRealizer(copy).getLabelText());
        assertNotSame(r, other.getRealizer(copy));
    }
}
