/*
 * Applies each unfinished SubgraphResult to the outer SubgraphUtil's graph, checks that graph for
 * consistency, then commits the result even if the check failed. succeeded starts true and only
 * ever turns false, so one inconsistent result marks the whole run as failed.
 */
package graph.reduction;

import app.algo.GraphAnalysis;
import app.layout.ortho.group.support.ResultHandler;
import app.layout.ortho.group.support.RoutingResult;

class RoutingCallback implements ResultHandler{
	SubgraphResult currentResult;
	boolean succeeded;
	private final SubgraphUtil outer;

	RoutingCallback(SubgraphUtil outer){
		this.outer = outer;
		succeeded = true;
	}

	public void handleResult(RoutingResult result) {

		// Results other than SubgraphResult cause a ClassCastException.
		currentResult = (SubgraphResult) result;
		if (currentResult.isFinished())
			return;

		currentResult.apply(SubgraphUtil.getGraph(outer));
		if (!GraphAnalysis.isConsistent(SubgraphUtil.getGraph(outer)))
			succeeded = false;
		currentResult.commit(SubgraphUtil.getGraph(outer));
	}
}
