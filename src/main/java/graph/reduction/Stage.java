package graph.reduction;

import app.geom.Point2;
import app.reflect.Edge2;
import app.reflect.NodeSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

/**
 * Builds the routing subgraph: for each group of more than one edge, horizontal and vertical
 * segments on the grid through the x and y values of the group's ends that connect its source
 * with all its targets.
 */
abstract class Stage {

	protected RoutingState state;

	void init(RoutingState state) {
		this.state = state;
	}

	/**
	 * Hands each group's subgraph on as a SubgraphResult; the single edges are hidden and
	 * returned, to be routed on their own.
	 */
	NodeSet run() {
		NodeSet pending = new NodeSet();
		SubgraphUtil util = new SubgraphUtil(state);
		for (Object o : state.getGroups()) {
			NodeSet group = (NodeSet) o;
			// A one-edge group gets no subgraph; it is hidden now and handed back as pending.
			if (group.size() < 2) {
				state.hide(group.firstEdge());
				pending.add(group.firstEdge());
				continue;
			}
			Grid grid = new Grid(group);
			List segments = new ArrayList();
			// Each pair of neighbouring cells becomes one straight segment between their grid
			// points.
			for (Object pair : connect(grid)) {
				int[] cells = (int[]) pair;
				segments.add(new Point2[]{grid.point(cells[0]), grid.point(cells[1])});
			}
			if (!util.handle(new SubgraphResult(state, group, segments))) {
				// The first failing result stops the run, and later groups get no subgraph.
				throw new IllegalStateException("subgraph left the graph inconsistent");
			}
		}
		return pending;
	}

	/**
	 * The pairs of neighbouring cells (int[2]) whose segments join the source cell with all
	 * target cells.
	 */
	abstract List connect(Grid grid);

	/**
	 * The grid through the x and y values of a group's ends. Cell c is at column c / rows and row
	 * c % rows.
	 */
	class Grid {
		final double[] xs;
		final double[] ys;
		final int source;
		final int[] targets;

		Grid(NodeSet group) {
			// TreeSet drops repeated coordinates and sorts the rest, giving the ascending arrays
			// that binarySearch needs.
			TreeSet x = new TreeSet(), y = new TreeSet();
			Edge2[] edges = group.toEdgeArray();
			Point2 s = state.getContext().getPosition(edges[0].source());
			x.add(s.x);
			y.add(s.y);
			for (Edge2 e : edges) {
				Point2 t = state.getContext().getPosition(e.target());
				x.add(t.x);
				y.add(t.y);
			}
			xs = unbox(x);
			ys = unbox(y);
			source = cell(s);
			targets = new int[edges.length];
			for (int i = 0; i < edges.length; i++) {
				targets[i] = cell(state.getContext().getPosition(edges[i].target()));
			}
		}

		private double[] unbox(TreeSet values) {
			double[] a = new double[values.size()];
			int i = 0;
			for (Object v : values) {
				a[i++] = (Double) v;
			}
			return a;
		}

		int size() {
			return xs.length * ys.length;
		}

		/**
		 * p.x must be in xs and p.y in ys, or binarySearch returns a negative index. Example: xs
		 * {0, 10, 20}, ys {0, 5}; (10, 5) is 1 * 2 + 1 = cell 3.
		 */
		int cell(Point2 p) {
			return Arrays.binarySearch(xs, p.x) * ys.length + Arrays.binarySearch(ys, p.y);
		}

		Point2 point(int c) {
			// The inverse of cell: with ys {0, 5}, cell 3 is column 1, row 1.
			return new Point2(xs[c / ys.length], ys[c % ys.length]);
		}

		/** The cells left, right, below and above c that are in the grid. */
		int[] neighbors(int c) {
			// The cells of a column are consecutive, so c ± ys.length is the neighbouring column
			// and c ± 1 the neighbouring row.
			int col = c / ys.length, row = c % ys.length;
			int[] n = new int[4];
			int k = 0;
			if (col > 0) n[k++] = c - ys.length;
			if (col < xs.length - 1) n[k++] = c + ys.length;
			if (row > 0) n[k++] = c - 1;
			if (row < ys.length - 1) n[k++] = c + 1;
			return Arrays.copyOf(n, k);
		}

		double length(int a, int b) {
			Point2 p = point(a), q = point(b);
			// Neighbours share x or y, so this is the gap between the two grid lines.
			return Math.abs(p.x - q.x) + Math.abs(p.y - q.y);
		}
	}
}
