package app.algo;

import app.reflect.BooleanPropertyMap;
import app.reflect.DataMap;
import app.reflect.GraphHandle;
import app.reflect.NodeList2;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a graph's nodes into a number of parts within given bounds, starting from its connected
 * components.
 */
public class Partitioner {
    private Partitioner() {
    }

    /**
     * Writes each node's part number (0 on) to ids. While there are fewer parts than min, the
     * heaviest part of more than one node is cut in two halves of its breadth-first order (unless
     * keepComponents); while there are more than max, the two lightest are joined. A node weighs
     * its value in nodeWeights, or 1 without that map.
     */
    public static void partition(GraphHandle graph, BooleanPropertyMap ids, boolean keepComponents, int min, int max,
                                 DataMap nodeWeights) {
        List parts = new ArrayList();
        NodeList2[] components = GraphConnectivity.connectedComponents(graph);
        for (int i = 0; i < components.length; i++) {
            // A mutable copy in the components' breadth-first order, so it can be split and
            // merged.
            parts.add(new ArrayList(java.util.Arrays.asList(components[i].toArray())));
        }
        while (!keepComponents && parts.size() < min) {
            List heaviest = null;
            for (int i = 0; i < parts.size(); i++) {
                List part = (List) parts.get(i);
                // Single-node parts can't be split; on equal weight the earlier part stays the
                // heaviest.
                if (part.size() > 1 && (heaviest == null || weight(part, nodeWeights) > weight(heaviest, nodeWeights))) {
                    heaviest = part;
                }
            }
            // Every part is a single node, so no more splits are possible and min may not be
            // reached.
            if (heaviest == null) {
                break;
            }
            // The new part gets the second half, the larger one on odd sizes: 5 nodes leave 2 and
            // move 3.
            List half = new ArrayList(heaviest.subList(heaviest.size() / 2, heaviest.size()));
            // removeAll compares by equals, which relies on each node appearing once.
            heaviest.removeAll(half);
            parts.add(half);
        }
        // A max below 1 counts as 1, so the merging ends with at least one part.
        while (parts.size() > Math.max(max, 1)) {
            // Re-sorted each round after the merge changes weights; the lightest is joined into
            // the second lightest.
            parts.sort((a, b) -> Double.compare(weight((List) a, nodeWeights), weight((List) b, nodeWeights)));
            ((List) parts.get(1)).addAll((List) parts.remove(0));
        }
        for (int i = 0; i < parts.size(); i++) {
            for (Object node : (List) parts.get(i)) {
                ids.setInt(node, i);
            }
        }
    }

    /**
     * Weight is the node count, or the sum of the nodes' nodeWeights values.
     */
    private static double weight(List part, DataMap nodeWeights) {
        if (nodeWeights == null) {
            return part.size();
        }
        double w = 0;
        for (Object node : part) {
            w += nodeWeights.getDouble(node);
        }
        return w;
    }
}
