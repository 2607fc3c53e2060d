package layout.organic;

import app.util.ValueMap;

/**
 * Adapter that separates nodes of the final subset from the ones of the non-final subset.
 */
class NonFinalSubsetFilter extends ValueMap {

	private final FinalSubsetHelper finalSubsetHelper;
	private final OrganicLayouter outer;

	NonFinalSubsetFilter(OrganicLayouter layouter, FinalSubsetHelper finalSubsetHelper) {
		this.outer = layouter;
		this.finalSubsetHelper = finalSubsetHelper;
	}
	
	public boolean getBool(Object nodeOrEdge) {
  		// Without a helper nothing counts as non-final, the reverse of FinalSubsetFilter.
  		return finalSubsetHelper != null && ! finalSubsetHelper.contains(nodeOrEdge);
	}

}
