package app.editor;

import app.graph.tree.GraphTreeModel;
import app.reflect.Edge2;
import app.reflect.NodeHandle;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The selection with its ancestors, copied into a second graph with links both ways, through
 * which the model's elements are looked up.
 */
class EditorSelectionExpanderTest {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    @Test
    void selectionWithAncestors() {
        final GraphView graph = new GraphView();
        final NodeHandle outer = graph.createNode(), group = graph.createNode(), a = graph.createNode(),
                b = graph.createNode();
        final GraphTreeModel tree = GraphTreeModel.forView(graph);
        tree.setParentNode(group, outer);
        tree.setParentNode(a, group);
        final Edge2 ga = graph.createEdge(group, a);
        graph.createEdge(a, b);
        graph.setSelected(a, true);

        final SelectionExpander expander = new SelectionExpander(graph);
        expander.update();
        // The captured graph is read again after the second update. The test expects update to
        // refill this same graph.
        final GraphView second = expander.layout.secondaryGraph;
        // The copy holds a, its group and outer, which is three nodes. group->a is copied because
        // both ends are present; a-b is not, since b is neither selected nor an ancestor.
        assertEquals(3, second.nodeCount());
        assertEquals(1, second.edgeCount());
        final NodeHandle copy = expander.layout.forwardNode(a);
        assertSame(second, copy.getGraph());
        assertSame(a, expander.layout.reverseNode(copy));
        final Edge2 gaCopy = expander.layout.forwardEdge(ga);
        assertSame(copy, gaCopy.target());
        assertSame(ga, expander.layout.reverseEdge(gaCopy));
        // the model's elements looked up in the graph made from it
        final ModelOwner owner = new ModelOwner();
        owner.addView(expander.layout);
        assertSame(copy, new ModelLookup(owner, a).lookup(second));
        assertSame(gaCopy, new EdgeModelLookup(owner, ga).lookup(second));
        // A lookup resolves only in a graph made from the model. In the model's own graph it gives
        // null.
        assertNull(new ModelLookup(owner, a).lookup(graph));

        // only the ancestors, on a new update
        expander.setAutoSelect(false);
        expander.update();
        // With auto selection off only group and outer are copied, so a no longer has a forward
        // mapping.
        assertEquals(2, second.nodeCount());
        assertNull(expander.layout.forwardNode(a));
        assertNotNull(expander.layout.forwardNode(outer));
    }
}
