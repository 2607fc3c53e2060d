/*
 * Reports true for nodes to leave out of the layout: those the layouter excludes in the graph or
 * by group data, and, when a subset provider exists, those it does not select.
 */
package layout.organic;

import app.mirira.GraphModelBase;
import app.reflect.DataMap;
import app.reflect.NodeHandle;
import app.util.ValueMap;

/**
 * Adapter that uncovers nodes to be excluded from the layout calculation.
 */
class RestrictedNodeFilter extends ValueMap {

	private DataMap groupDataProvider;
	private DataMap fixedNodeProvider;
	private GraphModelBase graph;
	private final OrganicLayouter outer;

  RestrictedNodeFilter(final OrganicLayouter outer,final GraphModelBase graph) {
		this.outer = outer;
		this.graph = graph;
		// Both providers are read once here, so a provider registered afterwards is not seen.
		groupDataProvider = graph.getDataProvider(OrganicLayouter.GROUP_DATA_KEY);
		fixedNodeProvider = graph.getDataProvider(OrganicLayouter.SUBSET_KEY);
  }

  public boolean getBool(Object node)
  {
    NodeHandle nh = (NodeHandle) node;
    return OrganicLayouter.isExcludedInGraph(outer, nh, groupDataProvider, graph)
        || OrganicLayouter.isExcluded(outer, nh, groupDataProvider)
        || (fixedNodeProvider != null && !fixedNodeProvider.getBool(nh));
  }
}
