package app.editor;

import java.util.Arrays;

import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Removals replayed on linked graphs: a node removed from the model loses its layout copy, and a
 * removal recorded on the copy takes out the model's node.
 */
class EditorRemovalTest {
    @Test
    void removalsFollowTheLinks() {
        final GraphView model = new GraphView();
        final NodeHandle a = model.createNode(), b = model.createNode(), c = model.createNode();
        model.createEdge(a, b);
        final BidirectionalMaps maps = new BidirectionalMaps(model, null, new GraphView());
        // All three nodes and the single edge a-b are copied into the secondary graph.
        maps.applyLayout(Arrays.asList(a, b, c), Arrays.asList(model.edgeArray()));
        final ModelOwner owner = new ModelOwner();
        owner.addView(maps);
        final RemovalContext context = new RemovalContext(owner);

        // removing a node removes its layout
        new LayoutRemover(context, model, a).apply(model);
        assertFalse(model.contains(a));
        assertEquals(2, maps.secondaryGraph.nodeCount());
        assertEquals(0, maps.secondaryGraph.edgeCount());

        // recorded on the copy, replayed on the model; the next state holds the model's node
        final NodeStateChooser redo = new NodeRemover(context, maps.secondaryGraph, maps.forwardNode(b)).nextState(model);
        assertFalse(model.contains(b));
        assertEquals(Arrays.asList(b), Arrays.asList(((RemovalTask) redo).node.toNodeArray()));

        // the filter keeps the nodes it refuses
        context.setFilter(model, n -> n != c);
        new NodeRemover(context, model, new NodeList2(model.nodes())).apply(model);
        assertTrue(model.contains(c));
    }
}
