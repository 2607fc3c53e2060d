package graph.reduction;

import app.algo.GraphAnalysis;
import app.geom.Point2;
import app.layout.ortho.group.support.RoutingContext;
import app.layout.planar.LayoutEngine;
import app.reflect.Edge2;
import app.reflect.GraphHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeMap;
import app.reflect.NodeSet;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * What the stages of an OrthogonalRouter share: the graph with its edge groups (the edges to
 * route), the segments of the routing subgraph (marked, each owned by a group), the route of each
 * edge as a chain of segments, and the edges hidden while routing.
 */
public class RoutingState {

	private final GraphHandle graph;

	private final RoutingContext context;

	private final List groups = new ArrayList();

	private final List results = new ArrayList();

	/**
	 * Maps a segment to the NodeSet group whose subgraph holds it; no entry means the edge is not
	 * a segment.
	 */
	private final NodeMap owners = new NodeMap();

	/**
	 * Maps an edge to its route, a NodeSet of segments in order from source to target.
	 */
	private final NodeMap routes = new NodeMap();

	private final NodeSet hidden = new NodeSet();

	/**
	 * Every source and target of an edge to route; Reducer keeps these nodes even when they lose
	 * all their segments.
	 */
	private final HashSet ends = new HashSet();

	public RoutingState(GraphHandle graph, RoutingContext context) {
		this.graph = graph;
		this.context = context;
	}

	public GraphHandle getGraph() {
		return graph;
	}

	public RoutingContext getContext() {
		return context;
	}

	/**
	 * Takes the engine's edges, grouped by GraphAnalysis.findGroups, as the edges to route.
	 */
	public void prepare(LayoutEngine engine) {
		groups.clear();
		NodeSet[] found = GraphAnalysis.findGroups(engine.getGraph());
		for (int i = 0; i < found.length; i++) {
			groups.add(found[i]);
			// Ends are recorded alongside the groups so that isEnd answers for every edge to
			// route.
			for (Edge2 e : found[i].toEdgeArray()) {
				ends.add(e.source());
				ends.add(e.target());
			}
		}
	}

	/** Whether the node is an end of an edge to route. */
	boolean isEnd(NodeHandle n) {
		return ends.contains(n);
	}

	/** The edge groups, single edges included. */
	List getGroups() {
		return groups;
	}

	List getResults() {
		return results;
	}

	/**
	 * Hides every edge to route that is still in the graph, until restoreStates.
	 */
	public void storeStates() {
		for (Object group : groups) {
			for (Edge2 e : ((NodeSet) group).toEdgeArray()) {
				hide(e);
			}
		}
	}

	void hide(Edge2 e) {
		// An edge not in the graph is neither hidden nor recorded, so hiding it twice records it
		// once.
		if (graph.contains(e)) {
			graph.hideEdge(e);
			hidden.add(e);
		}
	}

	/**
	 * Puts back the edges hidden since the last call that aren't in the graph again already.
	 */
	public void restoreStates() {
		// Empties hidden, so a second call with no hides in between does nothing.
		while (!hidden.isEmpty()) {
			Edge2 e = hidden.popEdge();
			// An edge already back in the graph is skipped rather than shown again.
			if (!graph.contains(e)) {
				graph.showEdge(e);
			}
		}
	}

	/**
	 * The segments of an edge's route, from its source to its target; null when not routed.
	 */
	public NodeSet getGroupEdges(Edge2 edge) {
		return (NodeSet) routes.get(edge);
	}

	void setGroupEdges(Edge2 edge, NodeSet route) {
		routes.set(edge, route);
	}

	public boolean isFixed(Edge2 edge) {
		return context.isFixed(edge);
	}

	/** Whether the edge is a segment of the routing subgraph. */
	public boolean isMarked(Edge2 edge) {
		return owners.get(edge) != null;
	}

	/** The group whose subgraph holds the segment. */
	NodeSet ownerOf(Edge2 segment) {
		return (NodeSet) owners.get(segment);
	}

	void mark(Edge2 segment, NodeSet group) {
		owners.set(segment, group);
	}

	/**
	 * A new segment between the nodes at two points, with its nodes placed there.
	 */
	Edge2 createSegment(Point2 from, Point2 to) {
		// Each call makes two new nodes, so two segments never share an end node through this
		// method.
		NodeHandle a = graph.createNode();
		NodeHandle b = graph.createNode();
		context.setPosition(a, from.x, from.y);
		context.setPosition(b, to.x, to.y);
		return graph.createEdge(a, b);
	}
}
