package app.algo;

import app.reflect.BooleanPropertyMap;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.NodeHandle;

import java.util.HashMap;

/**
 * Splits the nodes of a graph into clusters: each node's cluster number (0 to count - 1) goes
 * into the map, and the number of clusters is returned. Edge directions are ignored.
 */
public final class Clustering {
    private Clustering() {
    }

    /**
     * Label propagation: each node, in graph order and round by round, takes the label most of its
     * neighbours have (the lowest on a tie) until no label changes.
     */
    public static int computeClusters(GraphHandle graph, BooleanPropertyMap map) {
        // Passing these values means no size bound, so any node may join any cluster.
        return computeBoundedClusters(graph, map, Integer.MAX_VALUE, 0, Integer.MAX_VALUE, false);
    }

    /**
     * Label propagation where a node joins a cluster only while it holds fewer than maxSize nodes;
     * the count is not driven toward the minimum and maximum cluster numbers.
     */
    public static int computeBoundedClusters(GraphHandle graph, BooleanPropertyMap map, double maxSize,
                                             int minClusters, int maxClusters, boolean directed) {
        NodeHandle[] nodes = graph.nodeArray();
        int[] label = new int[nodes.length];
        int[] size = new int[nodes.length];
        // Each node starts alone, labelled by its own index. Label values therefore index size as
        // well.
        for (int i = 0; i < nodes.length; i++) {
            label[i] = i;
            size[i] = 1;
        }
        boolean changed = true;
        // At most 100 rounds, so labels that keep flipping still end the loop.
        for (int round = 0; changed && round < 100; round++) {
            changed = false;
            for (int i = 0; i < nodes.length; i++) {
                // Votes per neighbour label. Each edge is one vote, and a node without edges keeps
                // its label.
                HashMap votes = new HashMap();
                int best = label[i];
                int bestVotes = 0;
                for (EdgeCursor ec = nodes[i].edges(); ec.ok(); ec.next()) {
                    int l = label[ec.edge().opposite(nodes[i]).index()];
                    int v = votes.containsKey(l) ? ((Integer) votes.get(l)).intValue() + 1 : 1;
                    votes.put(l, v);
                    // A node may always stay with its own label. Joining another needs that
                    // cluster under maxSize.
                    if ((v > bestVotes || (v == bestVotes && l < best)) && (l == label[i] || size[l] < maxSize)) {
                        best = l;
                        bestVotes = v;
                    }
                }
                if (best != label[i]) {
                    size[label[i]]--;
                    size[best]++;
                    label[i] = best;
                    changed = true;
                }
            }
        }
        // Labels are sparse node indices, so they are renumbered densely before being written.
        return number(nodes, label, map);
    }

    /**
     * The connected components as clusters.
     */
    public static int computeAlternativeClusters(GraphHandle graph, BooleanPropertyMap map) {
        // The component index is the cluster number.
        app.reflect.NodeList2[] components = GraphConnectivity.connectedComponents(graph);
        for (int i = 0; i < components.length; i++) {
            for (app.reflect.NodeCursorHandle nc = components[i].nodes(); nc.ok(); nc.next()) {
                map.setInt(nc.node(), i);
            }
        }
        return components.length;
    }

    /**
     * Numbers labels in order of first appearance, e.g. labels 5, 5, 2 become 0, 0, 1; returns the
     * count.
     */
    private static int number(NodeHandle[] nodes, int[] label, BooleanPropertyMap map) {
        HashMap numbers = new HashMap();
        for (int i = 0; i < nodes.length; i++) {
            if (!numbers.containsKey(label[i])) {
                numbers.put(label[i], numbers.size());
            }
            map.setInt(nodes[i], ((Integer) numbers.get(label[i])).intValue());
        }
        return numbers.size();
    }
}
