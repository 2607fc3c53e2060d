package layout.organic;

import app.util.ValueMap;

/**
 * Adapter that separates nodes of the final subset from the ones of the non-final subset.
 */
class FinalSubsetFilter extends ValueMap {

	private final FinalSubsetHelper finalSubsetHelper;
	private final OrganicLayouter outer;

	FinalSubsetFilter(OrganicLayouter layouter, FinalSubsetHelper finalSubsetHelper) {
		this.outer = layouter;
		this.finalSubsetHelper = finalSubsetHelper;
	}

	public boolean getBool(Object nodeOrEdge) {
		// Without a helper every node and edge counts as part of the final subset.
		return finalSubsetHelper == null || finalSubsetHelper.contains(nodeOrEdge);
	}

}
