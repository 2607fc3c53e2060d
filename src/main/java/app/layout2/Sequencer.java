package app.layout2;

import app.mirira.GraphModelBase;
import app.reflect.BooleanPropertyMap;
import app.reflect.EdgeCursor;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;

/**
 * Splits the nodes of a layering into its layers and orders each layer to keep edges from
 * crossing: sweeps down and up the layers put each node at the mean place of its neighbours on
 * the layers already swept (nodeOrder), a node without such neighbours keeping its place.
 * Per-edge class, rank, weight and order are 0: unset.
 */
class Sequencer implements LayoutConfig {
    private static final int SWEEPS = 4;

    int[] nodeLevel;
    double[] nodeOrder;
    int[] edgeClass;
    int[] edgeRank;
    double[] edgeWeight;
    int[] edgeOrder;

    static double[] getNodeOrder(Sequencer sequencer) {
        return sequencer.nodeOrder;
    }

    public NodeList2[] splitNodes(GraphModelBase graph, BooleanPropertyMap levels, int count) {
        int nodes = graph.nodeCount();
        int edges = graph.edgeCount();
        nodeLevel = new int[nodes];
        nodeOrder = new double[nodes];
        edgeClass = new int[edges];
        edgeRank = new int[edges];
        edgeWeight = new double[edges];
        edgeOrder = new int[edges];
        NodeList2[] rows = new NodeList2[count];
        for (int i = 0; i < count; i++) {
            rows[i] = new NodeList2();
        }
        for (NodeHandle n : graph.nodeArray()) {
            // A level outside 0 to count - 1 makes the next line throw
            // ArrayIndexOutOfBoundsException.
            nodeLevel[n.getIndex()] = levels.getInt(n);
            rows[nodeLevel[n.getIndex()]].add(n);
        }
        // Places start as the nodes' order within their rows.
        number(rows);
        for (int sweep = 0; sweep < SWEEPS; sweep++) {
            // Even sweeps go down from layer 1 using lower neighbours, odd ones up from count - 2
            // using higher ones; with fewer than two layers nothing is swept.
            boolean down = sweep % 2 == 0;
            for (int k = 1; k < count; k++) {
                int layer = down ? k : count - 1 - k;
                for (NodeCursorHandle nc = rows[layer].cursor(); nc.ok(); nc.next()) {
                    NodeHandle n = nc.node();
                    double sum = 0;
                    int seen = 0;
                    for (EdgeCursor ec = n.edges(); ec.ok(); ec.next()) {
                        NodeHandle other = ec.edge().opposite(n);
                        int otherLevel = nodeLevel[other.getIndex()];
                        // Neighbours on the same layer, self-loops included, never count; every
                        // edge to a neighbour counts once, so parallel edges weigh more.
                        if (down ? otherLevel < layer : otherLevel > layer) {
                            sum += nodeOrder[other.getIndex()];
                            seen++;
                        }
                    }
                    if (seen > 0) {
                        // Neighbours at places 0 and 3 give 1.5; a node without any keeps its
                        // current whole place.
                        nodeOrder[n.getIndex()] = sum / seen;
                    }
                }
                rows[layer].sort(new IndexComparator(this));
                // Renumbered after sorting, so the next layer averages over whole places 0, 1, 2.
                number(rows[layer]);
            }
        }
        return rows;
    }

    private void number(NodeList2[] rows) {
        for (int i = 0; i < rows.length; i++) {
            number(rows[i]);
        }
    }

    private void number(NodeList2 row) {
        int place = 0;
        for (NodeCursorHandle nc = row.cursor(); nc.ok(); nc.next()) {
            nodeOrder[nc.node().getIndex()] = place++;
        }
    }
}
