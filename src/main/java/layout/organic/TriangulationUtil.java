/*
 * Triangulates the layout nodes' positions inside the context's graph and turns the result into
 * context connections. Each undirected edge is a pair of directed graph edges, with the twins kept
 * in a Mapper. buildHull inserts the sorted nodes one by one, then triangulateFace flips diagonals
 * using an in-circle test. planarizeAndRoute finally connects each pair once and removes every
 * graph edge. getSuccessor and getPredecessor walk face boundaries through the twin map and each
 * source's out-edge order.
 */
package layout.organic;

import app.mirira.GraphModelBase;
import app.geom.Geometry;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.Mapper;

import java.util.ArrayList;
import java.util.Arrays;

class TriangulationUtil {

	private TriangulationUtil() {
	}

	/**
	 * Order matters: positions are made distinct before any edge is built, the twin map is freed
	 * before context.reset, and edges are read only after all flips.
	 */
	public static void planarizeAndRoute(LayoutGraphContext context) {
		boolean shortList = OrganicLayouter.skipFlag;
		LayoutNode[] nodes = context.getLayoutNodes();
		Arrays.sort(nodes, new NodeCoordinateComparator());
		int i = 0;
		double ox = -Double.MAX_VALUE;
		double oy = -Double.MAX_VALUE;
		// nodes sharing an x coordinate are moved apart vertically
		while (i < nodes.length) {
			LayoutNode node = nodes[i];
			double nx = node.getX();
			double ny = node.getY();
			// A node at the previous x with a y not above the previous one is set 0.1 higher.
			// (5,3) after (5,3) becomes (5,3.1), and a third (5,3) becomes (5,3.2), because oy
			// keeps the adjusted value.
			if (ox == nx && ny <= oy) {
				ny = oy + 0.1D;
				node.setY(ny);
			}
			ox = nx;
			oy = ny;
			i++;
			if (shortList) {
				break;
			}
		}
		GraphModelBase g = context.getGraph();
		Mapper dualEdge = g.newMapper();
		Edge2 hullEdge = buildHull(context, nodes, dualEdge);
		// buildHull returns null for fewer than two nodes, and then no flipping happens.
		if (hullEdge != null) {
			triangulateFace(context, dualEdge, hullEdge);
		}
		g.disposeEdgeMap(dualEdge);
		context.reset();
		Edge2[] edges = g.edgeArray();
		int i1 = 0;
		while (i1 < edges.length) {
			Edge2 edge = edges[i1];
			// Each twin pair has exactly one edge whose source index is lower, so each pair is
			// connected once; every edge is removed either way.
			if (edge.source().getIndex() < edge.target().getIndex()) {
				context.connect(context.layoutOf(edge.source()), context.layoutOf(edge.target()));
			}
			g.removeEdge(edge);
			i1++;
			if (shortList) {
				break;
			}
		}
	}

	private static void triangulateFace(LayoutGraphContext context, Mapper dualEdge, Edge2 edge) {
		boolean shortList = OrganicLayouter.skipFlag;
		// Three or fewer nodes leave no diagonal to flip.
		if (context.nodeCount() <= 3)
			return;
		GraphModelBase graph = context.getGraph();
		boolean[] flag = new boolean[graph.edgeCount()];
		Edge2 edge1 = edge;
		// mark the edges of the face that starts at the given edge
		do {
			// Edges on the face reached from the start edge are flagged here and never flipped.
			flag[edge1.index()] = true;
			edge1 = getPredecessor(edge1, dualEdge);
		} while (edge != edge1);
		// Every edge is pushed once to start with; the loop below ends when the stack is empty.
		ArrayList stack = new ArrayList(graph.nodeCount() * 6);
		EdgeCursor edges = graph.edges();
		while (edges.valid()) {
			stack.add(edges.current());
			edges.next();
			if (shortList) {
				return;
			}
			if (shortList) {
				break;
			}
		}
		// flip edges whose quadrilateral fails the in-circle test
		do {
			boolean flag1 = stack.isEmpty();
			if (flag1 == true) {
				return;
			}
			Edge2 edge2 = (Edge2) stack.remove(stack.size() - 1);
			Edge2 edge3 = (Edge2) dualEdge.get(edge2);
			if (flag[edge2.index()] || flag[edge3.index()]) {
				continue;
			}
			Edge2 edge4 = getPredecessor(edge3, dualEdge);
			Edge2 edge5 = getPredecessor(edge2, dualEdge);
			LayoutNode node = context.layoutOf(edge4.source());
			LayoutNode node1 = context.layoutOf(edge4.target());
			LayoutNode node2 = context.layoutOf(edge5.source());
			LayoutNode node3 = context.layoutOf(edge5.target());
			// The flip is done only when both triangles of the quadrilateral turn counterclockwise
			// and the in-circle test on the four corners is positive.
			boolean flag2 = isCounterClockwise(node3, node, node1);
			boolean flag3 = isCounterClockwise(node1, node2, node3);
			if (flag2 && flag3 && inCircleTest(node, node1, node2, node3) > 0) {
				Edge2 edge6 = getPredecessor(edge4, dualEdge);
				Edge2 edge7 = getPredecessor(edge5, dualEdge);
				// The four outer edges are pushed for rechecking before the pair is rerouted onto
				// the other diagonal.
				stack.add(edge4);
				stack.add(edge6);
				stack.add(edge5);
				stack.add(edge7);
				graph.reroute(edge2, edge6, edge5, 0, 0);
				graph.reroute(edge3, edge7, edge4, 0, 0);
				if (shortList) {
					break;
				}
		}
		} while (shortList != true);
	}


	/**
	 * Translates the points so n1 is at the origin and returns the sign of the lifted determinant.
	 * For (0,0),(1,0),(0,1), n4 at (1,1) gives J = 1 + 1 - 2 = 0, on the circle. At (0.5,0.5) it
	 * gives 0.5, so the result is 1, inside the circle.
	 */
	private static int inCircleTest(LayoutNode n1, LayoutNode n2, LayoutNode n3, LayoutNode n4) {
		double ax = n1.getX();
		double ay = n1.getY();
		double bx = n2.getX() - ax;
		double by = n2.getY() - ay;
		double a2 = bx * bx + by * by;
		double cx = n3.getX() - ax;
		double cy = n3.getY() - ay;
		double a3 = cx * cx + cy * cy;
		double A = cy * a2 - by * a3;
		double B = bx * a3 - cx * a2;
		double C = by * cx - bx * cy;
		double dx = n4.getX() - ax;
		double dy = n4.getY() - ay;
		double a4 = dx * dx + dy * dy;
		double J = A * dx + B * dy + C * a4;
		if (J != 0.0D) {
			return J <= 0.0D ? -1 : 1;
		}
		return 0;
	}

	/**
	 * Starts with one twin pair between the first two nodes. For each further node, it walks
	 * forward from the last node's edge while the new node lies beyond the boundary. It then walks
	 * backwards, connecting the new node to each boundary vertex it sees and recording each new
	 * edge with its twin. Returns an edge of the last inserted node.
	 */
	private static Edge2 buildHull(LayoutGraphContext context, LayoutNode[] nodes, Mapper dualEdge) {
		boolean shortList = OrganicLayouter.skipFlag;
		if (nodes.length < 2)
			return null;
		GraphModelBase graph = context.getGraph();
		LayoutNode lastCard = nodes[0];
		LayoutNode cardToAdd = nodes[1];
		Edge2 lastToCurrentEdge = graph.createEdge(lastCard.getNode(), cardToAdd.getNode());
		Edge2 currentToLastEdge = graph.createEdge(cardToAdd.getNode(), lastCard.getNode());
		dualEdge.put(lastToCurrentEdge, currentToLastEdge);
		dualEdge.put(currentToLastEdge, lastToCurrentEdge);
		int n = 2;
		do {
			if (n >= nodes.length) {
				return cardToAdd.getNode().getTailA();
			}
			Edge2 insertionEdge = cardToAdd.getNode().getTailA();
			if (shortList) {
				return insertionEdge;
			}
		cardToAdd = nodes[n];
			Edge2 currentEdge = insertionEdge;
			boolean flag;
			// advance while the new node lies beyond the current edge
			do {
				currentEdge = getSuccessor(currentEdge, dualEdge);
				flag = isBeyondEdge(cardToAdd, currentEdge, context);
			} while (flag);
			// connect the new node going backwards while it lies beyond the edge
			do {
				insertionEdge = getPredecessor(currentEdge, dualEdge);
				Edge2 edgeToOuter = graph.createEdge(insertionEdge.source(), insertionEdge, cardToAdd.getNode(), null, 0, 0);
				Edge2 edgeToInner = graph.createEdge(cardToAdd.getNode(), insertionEdge.source());
				dualEdge.put(edgeToOuter, edgeToInner);
				dualEdge.put(edgeToInner, edgeToOuter);
				currentEdge = insertionEdge;
				flag = isBeyondEdge(cardToAdd, currentEdge, context);
			} while (flag);
			n++;
		} while (shortList != true);
		return cardToAdd.getNode().getTailA();
	}

	/**
	 * Takes the next out-edge around the source, wrapping to the source's head edge, and returns
	 * that edge's twin.
	 */
	private static Edge2 getSuccessor(Edge2 edge, Mapper dualEdge) {
		Edge2 next = edge.nextOutEdge();
		if (next == null) {
			next = edge.source().getHeadA();
		}
		return (Edge2) dualEdge.get(next);
	}

	/**
	 * Takes the twin's previous out-edge, wrapping to the twin source's tail edge.
	 */
	private static Edge2 getPredecessor(Edge2 edge, Mapper dualEdge) {
		Edge2 dual = (Edge2) dualEdge.get(edge);
		Edge2 predecessor = dual.prevOutEdge();
		if (predecessor == null) {
			predecessor = dual.source().getTailA();
		}
		return predecessor;
	}

	private static boolean isCounterClockwise(LayoutNode p1, LayoutNode p2, LayoutNode p3) {
		return Geometry.orientation(p1.getX(), p1.getY(), p2.getX(), p2.getY(), p3.getX(), p3.getY()) > 0;
	}

	/**
	 * True when the node gives a positive orientation against the edge's source and target.
	 */
	private static boolean isBeyondEdge(LayoutNode node, Edge2 edge, LayoutGraphContext context) {
		LayoutNode layoutNode = context.layoutOf(edge.source());
		LayoutNode from = context.layoutOf(edge.target());
		return Geometry.orientation(node.getX(), node.getY(), layoutNode.getX(), layoutNode.getY(), from.getX(), from.getY()) > 0;
	}
}
