package app.routing.search;

import app.reflect.Edge2;
import app.reflect.GraphHandle;

/**
 * Ranks the nodes of an acyclic graph, indexed by node index, so that every edge spans at least
 * its minimal length and the sum of weight times span is least (network simplex on a tight
 * spanning forest). Ranks start from the given ones when they are feasible, else from longest
 * paths; they end shifted so the smallest is 0. Self-loops are ignored.
 */
class PathSolver {
    /**
     * rank aliases the caller's ranks array, so the results are written into it.
     */
    private int[] rank, weight, len, s, t;
    private boolean[] tree;

    /**
     * Every edge weighs 1; returns the total span.
     */
    int solve(GraphHandle graph, int[] nodeValues, int[] edgeLengths, long deadline) {
        // weights and the tree flags are sized from edgeLengths, which needs one entry per graph
        // edge.
        int[] weights = new int[edgeLengths.length];
        java.util.Arrays.fill(weights, 1);
        return solve(graph, nodeValues, weights, edgeLengths, new boolean[edgeLengths.length], 0, deadline);
    }

    /**
     * tree receives the edges of the final spanning forest; root is the index the first tree
     * grows from.
     */
    int solve(GraphHandle graph, int[] ranks, int[] weights, int[] minLengths, boolean[] tree, int root,
              long deadline) {
        Edge2[] edges = graph.edgeArray();
        int n = ranks.length, m = edges.length;
        rank = ranks;
        weight = weights;
        len = minLengths;
        this.tree = tree;
        s = new int[m];
        t = new int[m];
        boolean feasible = true;
        for (int j = 0; j < m; j++) {
            s[j] = edges[j].source().index();
            t[j] = edges[j].target().index();
            // Self-loops never count; any other edge shorter than its minimal length forces
            // longest paths.
            feasible &= s[j] == t[j] || slack(j) >= 0;
        }
        if (!feasible) {
            longestPaths(n, m);
        }
        spanningForest(n, m, root);
        // Each pivot is bounded by the deadline; the count bound only guards against cycling on
        // degenerate pivots.
        for (int step = 0; step < n * m + 1 && System.currentTimeMillis() <= deadline; step++) {
            int leave = -1;
            boolean[] tail = null;
            // Takes the first tree edge with a negative cut value. Example: tail-to-head crossings
            // weighing 1 against head-to-tail ones weighing 3 give -2.
            for (int j = 0; j < m && leave < 0; j++) {
                if (tree[j]) {
                    tail = side(j, n, m);
                    int cut = 0;
                    for (int k = 0; k < m; k++) {
                        cut += tail[s[k]] && !tail[t[k]] ? weight[k] : !tail[s[k]] && tail[t[k]] ? -weight[k] : 0;
                    }
                    leave = cut < 0 ? j : -1;
                }
            }
            if (leave < 0) {
                break;
            }
            // Enters the head-to-tail non-tree edge of least slack; tail is the leaving edge's
            // side, as the search stopped there.
            int enter = -1;
            for (int k = 0; k < m; k++) {
                if (!tree[k] && !tail[s[k]] && tail[t[k]] && (enter < 0 || slack(k) < slack(enter))) {
                    enter = k;
                }
            }
            int d = slack(enter);
            // Lowering the tail by that slack makes the entering edge tight and leaves no slack
            // negative.
            for (int v = 0; v < n; v++) {
                rank[v] -= tail[v] ? d : 0;
            }
            tree[leave] = false;
            tree[enter] = true;
        }
        // Example: ranks 2, 3, 5 become 0, 1, 3; the spans, and so the cost, stay the same.
        int min = Integer.MAX_VALUE, cost = 0;
        for (int v = 0; v < n; v++) {
            min = Math.min(min, rank[v]);
        }
        for (int v = 0; v < n; v++) {
            rank[v] -= min;
        }
        for (int j = 0; j < m; j++) {
            cost += s[j] == t[j] ? 0 : weight[j] * (rank[t[j]] - rank[s[j]]);
        }
        return cost;
    }

    private int slack(int j) {
        return rank[t[j]] - rank[s[j]] - len[j];
    }

    /**
     * Ranks in topological order, each the largest rank its in edges ask for.
     */
    private void longestPaths(int n, int m) {
        int[] pending = new int[n];
        for (int j = 0; j < m; j++) {
            pending[t[j]] += s[j] == t[j] ? 0 : 1;
        }
        java.util.ArrayDeque ready = new java.util.ArrayDeque();
        for (int v = 0; v < n; v++) {
            rank[v] = 0;
            if (pending[v] == 0) {
                ready.add(v);
            }
        }
        while (!ready.isEmpty()) {
            int v = (Integer) ready.poll();
            for (int j = 0; j < m; j++) {
                if (s[j] == v && t[j] != v) {
                    // Example: edges a to b of length 1, b to c of length 2 and a to c of length 1
                    // give c rank 3.
                    rank[t[j]] = Math.max(rank[t[j]], rank[v] + len[j]);
                    if (--pending[t[j]] == 0) {
                        ready.add(t[j]);
                    }
                }
            }
        }
    }

    /**
     * Grows a tree of tight edges per component; when it stalls, the tree's ranks shift by the
     * least slack of an edge leaving it, which makes that edge tight.
     */
    private void spanningForest(int n, int m, int root) {
        boolean[] in = new boolean[n];
        java.util.Arrays.fill(tree, false);
        for (int i = 0; i < n; i++) {
            int start = (root + i) % n;
            if (in[start]) {
                continue;
            }
            boolean[] comp = new boolean[n];
            in[start] = comp[start] = true;
            while (true) {
                int best = -1;
                for (int j = 0; j < m; j++) {
                    if (in[s[j]] != in[t[j]]) {
                        // A tight crossing edge joins at once; -2 makes the scan start again.
                        if (slack(j) == 0) {
                            in[s[j]] = in[t[j]] = comp[s[j]] = comp[t[j]] = tree[j] = true;
                            best = -2;
                            break;
                        }
                        best = best < 0 || slack(j) < slack(best) ? j : best;
                    }
                }
                if (best == -1) {
                    break;
                }
                if (best >= 0) {
                    // Shifts the tree toward the outer end of the least-slack crossing edge,
                    // making it tight; the other crossings keep a slack of zero or more.
                    int d = in[t[best]] ? -slack(best) : slack(best);
                    for (int v = 0; v < n; v++) {
                        rank[v] += comp[v] ? d : 0;
                    }
                }
            }
        }
    }

    /**
     * The nodes joined to the source of tree edge f by the other tree edges.
     */
    private boolean[] side(int f, int n, int m) {
        boolean[] in = new boolean[n];
        in[s[f]] = true;
        for (boolean grown = true; grown; ) {
            grown = false;
            for (int j = 0; j < m; j++) {
                if (tree[j] && j != f && in[s[j]] != in[t[j]]) {
                    in[s[j]] = in[t[j]] = grown = true;
                }
            }
        }
        return in;
    }
}
