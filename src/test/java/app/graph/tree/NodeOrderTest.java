/*
 * Sorts five named nodes, G and A marked as groups, with two comparators. GroupFirstComparator
 * puts the plain nodes before the groups and orders each kind by name. NodeNameComparator orders
 * by name alone.
 */
package app.graph.tree;

import app.editor.GraphView;
import app.reflect.NodeHandle;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class NodeOrderTest {
    @Test
    void plainNodesComeBeforeGroupsAndNamesOrderEachKind() {
        GraphView graph = new GraphView();
        GraphTreeModel model = GraphTreeModel.forView(graph);
        List<NodeHandle> nodes = new ArrayList<>();
        for (String name : new String[]{"d", "G", "b", "A", "c"}) {
            NodeHandle n = graph.createNode();
            graph.getRealizer(n).setLabelText(name);
            nodes.add(n);
        }
        // Index 1 is "G" and index 3 is "A".
        model.setGroupNode(nodes.get(1), true);
        model.setGroupNode(nodes.get(3), true);
        List<NodeHandle> sorted = new ArrayList<>(nodes);
        sorted.sort(new GroupFirstComparator(model));
        assertEquals(List.of("b", "c", "d", "A", "G"), names(graph, sorted));
        // The expected order puts A and G before b, so the name ordering is case-sensitive, with
        // upper case first.
        sorted.sort(new NodeNameComparator());
        assertEquals(List.of("A", "G", "b", "c", "d"), names(graph, sorted));
    }

    /**
     * Reads each node's name back through the graph, which returns the label text set when the
     * node was built.
     */
    private static List<String> names(GraphView graph, List<NodeHandle> nodes) {
        List<String> names = new ArrayList<>();
        for (NodeHandle n : nodes)
            names.add(graph.getNodeName(n));
        return names;
    }
}
