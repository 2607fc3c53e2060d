package app.graph.tree;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTree;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import app.editor.GraphView;
import app.reflect.NodeHandle;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The group hierarchy in a JTree: tree model, events, and dragging tree nodes into a group.
 */
class GroupTreeTest {
    static {
        // Set in a static initializer so the property is in place before any AWT class reads it;
        // JTree is built below without a display.
        System.setProperty("java.awt.headless", "true");
    }

    @Test
    void hierarchyShownInATreeAndTreeNodesDraggedIntoAGroup() {
        final GraphView graph = new GraphView();
        final NodeHandle g = graph.createNode(), a = graph.createNode(), b = graph.createNode();
        graph.createEdge(a, b);
        final GraphTreeModel model = GraphTreeModel.forView(graph);
        model.setParentNode(a, g);
        final GraphTreeAdapter adapter = new GraphTreeAdapter(model);
        // Events are recorded as strings, so their order and content can be compared in one
        // assertion.
        final List events = new ArrayList();
        adapter.addTreeModelListener(new TreeModelListener() {
            public void treeNodesChanged(final TreeModelEvent e) {
                events.add("changed");
            }

            public void treeNodesInserted(final TreeModelEvent e) {
                // The path count gives the parent's depth (1 is the root alone), and the child
                // index gives the position under that parent.
                events.add("inserted " + e.getTreePath().getPathCount() + " " + e.getChildIndices()[0]);
            }

            public void treeNodesRemoved(final TreeModelEvent e) {
                events.add("removed " + e.getTreePath().getPathCount() + " " + e.getChildIndices()[0]);
            }

            public void treeStructureChanged(final TreeModelEvent e) {
                events.add("structure");
            }
        });
        assertSame(graph, adapter.getRoot());
        // The root shows g and b; a is listed under g, not at the top.
        assertEquals(2, adapter.getChildCount(graph));
        assertSame(g, adapter.getChild(graph, 0));
        assertSame(a, adapter.getChild(g, 0));
        assertTrue(adapter.isLeaf(b));

        // drag b's row onto the group's row, which the drop mode selects
        final JTree tree = new JTree(adapter);
        // This selection model carries tree selection over to the graph, as the isSelected check
        // on b shows.
        tree.setSelectionModel(new GraphTreeSelectionModel(model));
        final TreeTransferHandler handler = new TreeTransferHandler(model);
        tree.setSelectionPath(new TreePath(new Object[] {graph, b}));
        final java.awt.datatransfer.Transferable dragged = handler.createTransferable(tree);
        // handed over as they are within the JVM: a serialized flavour copies them, and nodes don't serialize
        assertTrue(dragged.getTransferDataFlavors()[0].isMimeTypeEqual(java.awt.datatransfer.DataFlavor.javaJVMLocalObjectMimeType));
        assertTrue(graph.isSelected(b));
        tree.setSelectionPath(new TreePath(new Object[] {graph, g}));
        assertTrue(handler.importData(tree, dragged));
        assertSame(g, model.getParentNode(b));
        // the move is one batch of two changes, told as one structure change
        assertEquals(List.of("structure"), events);
        // After the move only g is left at the top.
        assertEquals(1, adapter.getChildCount(graph));

        // a single move is told as a removal and an insertion
        events.clear();
        model.setParentNode(b, null);
        // b leaves g at index 1, after a, under the path (root, g), and enters the root at index
        // 1, after g.
        assertEquals(List.of("removed 2 1", "inserted 1 1"), events);

        // removing the group moves its members up to the top
        events.clear();
        graph.removeNode(g);
        assertEquals(2, adapter.getChildCount(graph));
        assertNull(model.getParentNode(a));
        assertEquals(List.of("structure"), events);
    }
}
