/*
 * Grows a tree of grid cells from the source. Each round runs Dijkstra from all tree cells at
 * once, joins the nearest target still outside, and returns the cell pairs of every joined path.
 */
package graph.reduction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.PriorityQueue;

/**
 * Grows a tree from the source: each round joins the target nearest to the tree by a shortest
 * path along the grid.
 */
class ShortestPathSubgraph extends Stage {

	List connect(Grid grid) {
		List pairs = new ArrayList();
		boolean[] inTree = new boolean[grid.size()];
		inTree[grid.source] = true;
		double[] dist = new double[grid.size()];
		int[] via = new int[grid.size()];
		while (true) {
			Arrays.fill(dist, Double.POSITIVE_INFINITY);
			PriorityQueue<double[]> queue = new PriorityQueue<>((a, b) -> Double.compare(a[0], b[0]));
			for (int c = 0; c < inTree.length; c++) {
				if (inTree[c]) {
					dist[c] = 0;
					queue.add(new double[]{0, c});
				}
			}
			while (!queue.isEmpty()) {
				double[] top = queue.poll();
				int c = (int) top[1];
				// Skips stale entries that were queued before the cell's distance dropped.
				if (top[0] > dist[c]) {
					continue;
				}
				for (int n : grid.neighbors(c)) {
					double d = dist[c] + grid.length(c, n);
					if (d < dist[n]) {
						dist[n] = d;
						via[n] = c;
						queue.add(new double[]{d, n});
					}
				}
			}
			int nearest = -1;
			for (int t : grid.targets) {
				// Strict < keeps the first of several equally near targets, and targets already in
				// the tree are passed over.
				if (!inTree[t] && (nearest < 0 || dist[t] < dist[nearest])) {
					nearest = t;
				}
			}
			if (nearest < 0) {
				return pairs;
			}
			// Walks back until it reaches a tree cell, adding one pair per step.
			for (int c = nearest; !inTree[c]; c = via[c]) {
				inTree[c] = true;
				pairs.add(new int[]{via[c], c});
			}
		}
	}
}
