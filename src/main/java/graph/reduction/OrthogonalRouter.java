/*
 * Routes the edges of the engine's graph in stages over one shared RoutingState. route() prepares
 * the state, collects node groups, runs a subgraph stage (flow or shortest path) to get the
 * pending edges, collects edges and merges nodes, then routes the pending edges with a
 * SubgraphRouter between storeStates() and restoreStates(). After the edges are finished, each
 * original edge's bend cost is spread over its unfixed group edges, and bend counts are stored if
 * a store is set. setEngine() must be called before route() or runEngine(), and the AbortHandler
 * is polled between stages.
 */
package graph.reduction;

import app.algo.AbortHandler;
import app.algo.GraphAnalysis;
import app.layout.ortho.EdgeCost;
import app.layout.ortho.OrthoKeys;
import app.layout.ortho.group.support.RoutingContext;
import app.layout.ortho.shape.BendCountConsumer;
import app.layout.ortho.shape.EdgeBendStore;
import app.layout.planar.LayoutEngine;
import app.layout.planar.RoutingAlgorithm;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.Mapper;
import app.reflect.NodeSet;

public class OrthogonalRouter implements RoutingAlgorithm, BendCountConsumer {

	private GraphHandle            graph;

	private RoutingContext context;

	private LayoutEngine        engine;

		private RoutingState state;

		private NodeSet routedEdges;

		// needed to communicate results across the stages
			private NodeSet pendingEdges;


		// configuration settings

			// selects the algorithm that createSubgraphAlgorithm() returns
			private int           algorithm         = ALGORITHM_FLOW;

			// passed on to the SubgraphRouter
			private boolean       keepExisting      = true;

			// whether the groups are reduced again after routing, if time is left
			private boolean       reroute           = false;

			public static final int    ALGORITHM_FLOW    = 0;

			public static final int    ALGORITHM_SHORTEST=1;

		private long                startTime;

		private AbortHandler timer;

	/**
	 * Long.MAX_VALUE means no time limit; otherwise hasTimeLeft() compares this value, in
	 * milliseconds, with the time elapsed since route() began.
	 */
	private long deadline = Long.MAX_VALUE;
	// ----------------------------------------------------------------------------------
	// construction
	// ----------------------------------------------------------------------------------

	public OrthogonalRouter(RoutingState state, NodeSet routedEdges) {
		// setState also caches the state's graph and context, so the state must not be null here.
		setState(state);
		this.routedEdges = routedEdges;

	}

   /**
    * Needs setEngine() first; with no engine set, this throws a NullPointerException.
    */
   public void runEngine(){
      engine.run();
   }




public long getDeadline() {
	return deadline;
}
/**
 * Sets the deadline.
 * @param deadline The deadline to set
 */
public void setDeadline(long deadline) {
	this.deadline = deadline;
}

	/**
	 * Keeps graph and context in step with the new state; later methods read those cached fields
	 * and not the state's.
	 */
	public void setState(RoutingState state) {
		this.state = state;
		graph = state.getGraph();
		context = state.getContext();
	}

   public void setEngine(LayoutEngine engine){
      this.engine = engine;
   }

	public RoutingState getState() {
		return state;
	}


	public void setAlgorithm(int algorithm) {
		this.algorithm = algorithm;
	}

	public int getAlgorithm() {
		return algorithm;
	}

	public void setKeepExisting(boolean keepExisting) {
		this.keepExisting = keepExisting;
	}

	public boolean getKeepExisting() {
		return keepExisting;
	}

	public void setReroute(boolean reroute) {
		this.reroute = reroute;
	}

	public boolean getReroute() {
		return reroute;
	}

	/**
	 * The result is used only by the optional second reduction at the end of route(); single-node
	 * groups are dropped.
	 */
	private NodeSet collectGroups() {
		NodeSet Pgroups = new NodeSet();
		NodeSet[] groups = GraphAnalysis.findGroups(graph);

		for (int i = 0; i < groups.length; i++) {
			NodeSet p = groups[i];

				// only groups with more than one element are kept
				{				if (p.size() > 1)
					Pgroups.append(p);
			}
		}

		return Pgroups;

	}



	public void route() {
		startTime = System.currentTimeMillis();
		// The timer is created per call, and each check() below lets an external abort stop
		// routing between stages.
		timer = AbortHandler.forGraph(engine.getGraph());

		// Taken before any stage runs, so the final loop covers exactly the edges present at the
		// start.
		Edge2[] edges = engine.getGraph().edgeArray();


		state.prepare(engine);

		timer.check();

		NodeSet groups = collectGroups();

		timer.check();

		// STAGE 2 : Subgraph Algorithm

		Stage s = createSubgraphAlgorithm();
		{
			s.init(state);
			pendingEdges = s.run();

			// With the shortest-path stage, pendingEdges may be replaced by a flow-stage result
			// when the stored states turn out to be invalid.
			if (algorithm == ALGORITHM_SHORTEST) {
				// this method is used to recompute the subgraph with another algorithm
				recomputeSubgraph(pendingEdges);
			}
		}

		timer.check();



		EdgeCollector.collect(state);
		timer.check();

		NodeMerger.run(state);

		timer.check();
		// These states are restored only after the SubgraphRouter and the optional reduction have
		// run, so both see the merged graph.
		state.storeStates();

		timer.check();

		//
		// STAGE 3.1 : route all edges of the subgraph
		//
		// this is followed by
		// STAGE 3.2 : route all edges not yet within a group
		{
			SubgraphRouter subgraphRouting = new SubgraphRouter(state);
			{
				subgraphRouting.setKeepExisting(keepExisting);
				subgraphRouting.setPendingEdges(pendingEdges);
				subgraphRouting.route();

				// The reduction runs only when reroute is set and hasTimeLeft() allows it; abort
				// and deadline are checked at this point only.
				if (hasTimeLeft(graph) && reroute) {
					new Reducer(state).reduceAll(groups);
				}
			}
		}

		state.restoreStates();

		EdgeFinisher.finish(state, routedEdges);

		// For each edge with a group, the bend costs are split first, then bend counts are stored
		// for its unfixed group edges if that edge has at least one counted bend.
		for (int i = 0; i < edges.length; i++) {
			Edge2 edge = edges[i];
			NodeSet p = state.getGroupEdges(edge);

			{
				assignBendCosts(edge, p);

				if (bendCounts != null && p != null)
					if (bendCounts.count(edge) > 0)
						bendCounts.store(edge, filterUnfixed(p).toEdgeArray());
			}
		}

	}


	/**
	 * The abort check comes first, so an aborted run stops even on small graphs; graphs under 20
	 * nodes then skip the deadline. Example: deadline 5000 and 3000 ms elapsed gives 5000 > 3000,
	 * so time is left.
	 */
	private boolean hasTimeLeft(GraphHandle g) {
		// aborted externally
		if (timer.checkAborted())
			return false;

		if (g.nodeCount() < 20)
			return true;

		if (deadline != Long.MAX_VALUE) {
			long current = System.currentTimeMillis();
			return  deadline >  current - startTime;
		}

		return true;
	}

	/**
	 * Returns null for null input, otherwise a new set with the edges that the state does not mark
	 * as fixed; the input set is left unchanged.
	 */
	private NodeSet filterUnfixed(NodeSet nodeSet) {
		if (nodeSet == null)
			return null;

		NodeSet tmp = new NodeSet();
		EdgeCursor c = nodeSet.cursor();
		for (; c.ok(); c.next()) {
			if (!state.isFixed(c.edge()))
				tmp.add(c.edge());
		}
		return tmp;
	}


	/**
	 * Uses the edge's own cost as a template and gives each unfixed group edge a copy: only the
	 * first keeps the start cost and only the last keeps the end cost. Example with three edges:
	 * first gets (start, 0), middle gets (0, 0), last gets (0, end); a single edge keeps both.
	 */
	private void assignBendCosts(Edge2 edge, NodeSet groupEdges) {
		Mapper costMap  = (Mapper)graph.getDataMap(OrthoKeys.EDGE_COSTS);

		EdgeCost defaultCostValue  = (EdgeCost)costMap.get(edge);



		NodeSet nodeSet = groupEdges;
		nodeSet = filterUnfixed(nodeSet);

		if (defaultCostValue == null || nodeSet == null)
			return;

		int counter = 0;

		for (EdgeCursor ec = nodeSet.cursor(); ec.ok(); ec.next(), counter++) {
			// make each assignment unique
			EdgeCost value = defaultCostValue.copy();

			if (counter > 0)
				value.setStartCost(0.0);

			if (counter < nodeSet.size() - 1)
				value.setEndCost(0.0);

			costMap.set(ec.edge(), value);

		}
	}


	/**
	 * Any value other than the two constants throws, so a bad setAlgorithm() value fails only once
	 * route() reaches this stage.
	 */
	private Stage createSubgraphAlgorithm(){
		switch(algorithm){
			case ALGORITHM_FLOW:
				return new FlowSubgraph();
			case ALGORITHM_SHORTEST:
				return new ShortestPathSubgraph();
			default:
				throw new RuntimeException("Bad subgraph algorithm!");
		}
	}


	/**
	 * If the stored states are valid, they are simply restored. Otherwise marked edges are hidden,
	 * the pending edges are shown again, and the flow stage is run to compute pendingEdges anew.
	 */
	private void recomputeSubgraph(NodeSet pendingEdges) {
		state.storeStates();

		if (SubgraphUtil.statesValid(graph, context)) {
			state.restoreStates();
		}
		else {
			for (Edge2 e:  graph.edgeArray()) {
				if (state.isMarked(e)) {
					graph.hideEdge(e);
				}
			}

			for (EdgeCursor ect = pendingEdges.cursor(); ect.ok(); ect.next()) {
				graph.showEdge(ect.edge());
			}

			this.pendingEdges = null;
			// This changes the configuration, so later route() calls also use the flow algorithm.
			setAlgorithm(ALGORITHM_FLOW);

			// compute the pendingEdges again
			Stage mcf =  createSubgraphAlgorithm();
			mcf.init(state);
			this.pendingEdges = mcf.run();
		}
	}

	public void setBendCounts(EdgeBendStore bendCounts) {
		this.bendCounts = bendCounts;
	}

	public EdgeBendStore getBendCounts() {
		return bendCounts;
	}


	/**
	 * Optional; when null, route() stores no bend counts.
	 */
	private EdgeBendStore bendCounts;
}
