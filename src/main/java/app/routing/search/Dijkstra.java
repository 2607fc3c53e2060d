package app.routing.search;

import app.reflect.BooleanPropertyMap;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.GraphHandle;
import app.reflect.Mapper;
import app.reflect.NodeHandle;

/**
 * Map-based front of PathSolver: ranks in a node map, edge weights and minimal lengths read as
 * ints from data maps; the optional tree map gets true for the edges of the final spanning
 * forest, and the optional root is where the first tree grows from. The given ranks are used as
 * the start only when validRanking is set and they are feasible. Returns the weighted span.
 */
class Dijkstra {
    int compute(GraphHandle graph, BooleanPropertyMap ranks, DataMap weights, DataMap minLengths,
                Mapper tree, NodeHandle root, boolean validRanking) {
        // No deadline: Long.MAX_VALUE does not run out.
        return compute(graph, ranks, weights, minLengths, tree, root, validRanking, Long.MAX_VALUE);
    }

    int compute(GraphHandle graph, BooleanPropertyMap ranks, DataMap weights, DataMap minLengths,
                Mapper tree, NodeHandle root, boolean validRanking, long deadline) {
        NodeHandle[] nodes = graph.nodeArray();
        Edge2[] edges = graph.edgeArray();
        // Node and edge data are copied into arrays indexed like nodeArray and edgeArray, which is
        // how PathSolver reads them.
        int[] rank = new int[nodes.length], weight = new int[edges.length], len = new int[edges.length];
        boolean[] inTree = new boolean[edges.length];
        for (int i = 0; i < nodes.length; i++) {
            // Without validRanking every node starts at rank 0 and the ranks in the map are
            // ignored.
            rank[i] = validRanking ? ranks.getInt(nodes[i]) : 0;
        }
        for (int j = 0; j < edges.length; j++) {
            weight[j] = weights.getInt(edges[j]);
            len[j] = minLengths.getInt(edges[j]);
        }
        // With no root, the first tree grows from index 0.
        int cost = new PathSolver().solve(graph, rank, weight, len, inTree, root == null ? 0 : root.index(), deadline);
        for (int i = 0; i < nodes.length; i++) {
            // Ranks are written back even when they were not read in.
            ranks.setInt(nodes[i], rank[i]);
        }
        // The tree map is optional; null skips writing the tree flags.
        for (int j = 0; tree != null && j < edges.length; j++) {
            tree.setBool(edges[j], inTree[j]);
        }
        return cost;
    }
}
