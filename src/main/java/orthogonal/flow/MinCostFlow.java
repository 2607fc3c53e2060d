package orthogonal.flow;

import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.GraphHandle;
import app.reflect.Mapper;
import app.reflect.NodeHandle;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.stream.IntStream;

/**
 * Minimum cost flow by successive shortest paths: a super source feeds the nodes with supply, a
 * super sink drains the nodes with demand, and each round augments along a cheapest residual path
 * (Bellman-Ford with a queue, so residual arcs of negative cost are allowed).
 */
public class MinCostFlow {

	/**
	 * This leaves headroom so that a distance plus an arc cost stays below int overflow.
	 */
	private static final int INF = Integer.MAX_VALUE / 4;

	private int[] to, next, cap, cost;
	private int[] first;
	private int arcCount;

	/**
	 * Computes a flow that meets the supplies (positive) and demands (negative) of the nodes at
	 * least cost and writes it to flow, per edge. Lower bounds may be null (all 0). Where duals
	 * is given, it receives node potentials p with cost(e) + p(source) - p(target) >= 0 on every
	 * edge that can still take flow. Returns the cost; throws IllegalStateException when the
	 * capacities can't carry the supplies.
	 */
	public int solve(GraphHandle graph, DataMap lowerBounds, DataMap capacities, DataMap costs,
		DataMap supplies, Mapper flow, Mapper duals) {
		NodeHandle[] nodes = graph.nodeArray();
		Edge2[] edges = graph.edgeArray();
		int n = nodes.length;
		// The two extra nodes come after the real ones: source at n, sink at n+1.
		int source = n, sink = n + 1;
		int[] balance = new int[n];
		for (int i = 0; i < n; i++) {
			balance[i] = supplies.getInt(nodes[i]);
		}
		// There is one arc per edge and at most one per node to the source or sink, each paired
		// with its reverse.
		int maxArcs = 2 * (edges.length + n);
		to = new int[maxArcs];
		next = new int[maxArcs];
		cap = new int[maxArcs];
		cost = new int[maxArcs];
		first = new int[n + 2];
		Arrays.fill(first, -1);
		arcCount = 0;

		int total = 0;
		int[] lower = new int[edges.length];
		for (int i = 0; i < edges.length; i++) {
			Edge2 e = edges[i];
			// Edge ends are looked up by index(), taken as positions 0 to n-1 in nodeArray.
			int u = e.source().index(), v = e.target().index();
			lower[i] = lowerBounds == null ? 0 : lowerBounds.getInt(e);
			// Lower bounds are sent up front and paid for now. Example: lower 2 and cost 3 add 6
			// to total and leave capacity minus 2.
			balance[u] -= lower[i];
			balance[v] += lower[i];
			total += lower[i] * costs.getInt(e);
			// Edges are added first, so edge i's arc is at 2i and its reverse at 2i+1, which the
			// flow readout relies on.
			addArc(u, v, capacities.getInt(e) - lower[i], costs.getInt(e));
		}
		int need = 0;
		for (int i = 0; i < n; i++) {
			if (balance[i] > 0) {
				// Surplus nodes are fed from the super source, and deficit nodes drain to the
				// sink.
				addArc(source, i, balance[i], 0);
				need += balance[i];
			} else if (balance[i] < 0) {
				addArc(i, sink, -balance[i], 0);
			}
		}

		int[] dist = new int[n + 2];
		int[] via = new int[n + 2];
		int sent = 0;
		// The loop repeats while the sink is reachable through arcs with capacity left.
		for (shortestPaths(source, dist, via); dist[sink] < INF; shortestPaths(source, dist, via)) {
			int amount = INF;
			// via[v]^1 is the reverse of the arc into v, and its target is the node before v on
			// the path.
			for (int v = sink; v != source; v = to[via[v] ^ 1]) {
				amount = Math.min(amount, cap[via[v]]);
			}
			for (int v = sink; v != source; v = to[via[v] ^ 1]) {
				cap[via[v]] -= amount;
				cap[via[v] ^ 1] += amount;
			}
			sent += amount;
			// dist[sink] is the path's cost per unit of flow.
			total += amount * dist[sink];
		}
		// Only the supply side is checked: success means every positive balance was sent.
		if (sent < need) {
			throw new IllegalStateException("no flow meets the supplies: " + sent + " of " + need);
		}
		for (int i = 0; i < edges.length; i++) {
			// the reverse arc of edge i holds the flow sent over it
			flow.setInt(edges[i], lower[i] + cap[2 * i + 1]);
		}
		if (duals != null) {
			// cheapest distances in the residual graph from a virtual root joined to every node at cost 0
			Arrays.fill(dist, 0);
			// Source and sink are included. This needs no negative cycle in the residual graph,
			// which a min-cost flow has none of.
			relax(dist, via, IntStream.range(0, dist.length).toArray());
			for (int i = 0; i < n; i++) {
				duals.setInt(nodes[i], dist[i]);
			}
		}
		return total;
	}

	private void addArc(int u, int v, int capacity, int arcCost) {
		to[arcCount] = v;
		cap[arcCount] = capacity;
		cost[arcCount] = arcCost;
		next[arcCount] = first[u];
		first[u] = arcCount++;
		to[arcCount] = u;
		cap[arcCount] = 0;
		cost[arcCount] = -arcCost;
		next[arcCount] = first[v];
		first[v] = arcCount++;
	}

	/**
	 * Cheapest distances from source over arcs with capacity left; via holds the arc that reaches
	 * each node.
	 */
	private void shortestPaths(int source, int[] dist, int[] via) {
		Arrays.fill(dist, INF);
		dist[source] = 0;
		relax(dist, via, source);
	}

	/**
	 * Lowers dist over arcs with capacity left, from the start nodes on, until no arc lowers it
	 * further; via holds the arc that last lowered each node.
	 */
	private void relax(int[] dist, int[] via, int... starts) {
		boolean[] queued = new boolean[dist.length];
		ArrayDeque<Integer> queue = new ArrayDeque<>();
		for (int start : starts) {
			queued[start] = true;
			queue.add(start);
		}
		while (!queue.isEmpty()) {
			int u = queue.poll();
			// The flag is cleared on poll, so a node that is lowered again gets queued again.
			queued[u] = false;
			for (int a = first[u]; a >= 0; a = next[a]) {
				// Only arcs with capacity left are followed, and any queued node has a finite
				// distance.
				if (cap[a] > 0 && dist[u] + cost[a] < dist[to[a]]) {
					dist[to[a]] = dist[u] + cost[a];
					via[to[a]] = a;
					if (!queued[to[a]]) {
						queued[to[a]] = true;
						queue.add(to[a]);
					}
				}
			}
		}
	}
}
