/*
 * Runs a propagation tool over a small graph from a single seed and maps each reached node's label
 * to the iteration that reached it. It compares these rings across several modes and depth limits,
 * then grows a one-node selection.
 */
package app.editor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.graph.tree.GraphTreeModel;
import app.reflect.Edge2;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Rings of neighbours from seeds: each node is reached in the ring of its distance, at most the
 * rings allowed; one mode follows edges forward only; Grow selects the first ring.
 */
class EditorPropagationTest {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    /**
     * Every edge is accepted and the run never stops early. onNode stores 0 and visitEdge stores
     * the iteration, with the later put winning for a label.
     */
    private static Map rings(final GraphView graph, final NodeHandle seed, final byte mode, final int max) {
        final Map ring = new HashMap();
        final List seeds = new ArrayList();
        seeds.add(seed);
        new PropagationTool(GraphTreeModel.forView(graph), mode, max, false).propagate(seeds, new PropagationCallback() {
            public void onNode(final NodeHandle n) {
                ring.put(name(graph, n), 0);
            }

            public void onIteration(final int iteration) {
            }

            public void onEdge(final NodeHandle from, final Edge2 edge, final NodeHandle to, final int iteration) {
            }

            public boolean visitEdge(final NodeHandle from, final Edge2 edge, final NodeHandle to, final int iteration) {
                ring.put(name(graph, to), iteration);
                return true;
            }

            public boolean shouldContinue(final int iteration) {
                return true;
            }
        });
        return ring;
    }

    private static String name(final GraphView graph, final NodeHandle n) {
        return graph.getRealizer(n).getLabelText();
    }

    /**
     * Linear search by label; returns null when no node carries the name.
     */
    private static NodeHandle node(final GraphView graph, final String name) {
        for (NodeCursorHandle c = graph.nodes(); c.ok(); c.next()) {
            if (name.equals(name(graph, c.node()))) {
                return c.node();
            }
        }
        return null;
    }

    @Test
    void ringsFromASeed() {
        final GraphView graph = EditorStarter.createView(new String[] {"a-b", "b-c", "c-d", "e-b"}).getGraph();
        final NodeHandle b = node(graph, "b");
        // A limit of 0 returns every ring, with d at 2 through c, so 0 sets no bound; a limit of 1
        // on the next line drops d.
        assertEquals(Map.of("b", 0, "a", 1, "c", 1, "e", 1, "d", 2), rings(graph, b, (byte) 3, 0));
        assertEquals(Map.of("b", 0, "a", 1, "c", 1, "e", 1), rings(graph, b, (byte) 3, 1));
        // forward only: along b-c and c-d
        assertEquals(Map.of("b", 0, "c", 1, "d", 2), rings(graph, b, (byte) 1, 0));
        // backward only: a-b and e-b
        assertEquals(Map.of("b", 0, "a", 1, "e", 1), rings(graph, b, (byte) 2, 0));

        graph.setSelected(node(graph, "d"), true);
        // From d alone, growing selects c, its neighbour over c-d, and not b, which is two steps
        // away.
        EditorStarter.growSelection(graph);
        assertTrue(graph.isSelected(node(graph, "c")));
        assertFalse(graph.isSelected(node(graph, "b")));
    }
}
