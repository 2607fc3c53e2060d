package layout.organic;

import app.algo.Clustering;
import app.mirira.GraphModelBase;
import layout.grouping.GroupHierarchy;
import layout.grouping.GroupingKeys;
import app.reflect.BooleanPropertyMap;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import app.reflect.NodeSet;
import app.util.DataMapSwapper;
import app.util.GraphHider;
import app.util.MapFactory;

/**
 * Groups the nodes of the graph into clusters and describes each cluster as a new
 * group node by temporarily registered grouping data maps.
 */
class OrganicLayerStage
  {
  /* 
   * used for handling groups
   */
  private DataMapSwapper layoutHelper;
	private final GraphModelBase graph;
	private NodeHandle[] newNodes;
	private final OrganicLayouter outer;

  /**
   * Creates a new instance of OrganicLayerStage for the specified layouter and graph.
   */
  OrganicLayerStage(OrganicLayouter layouter, GraphModelBase dataBasedGraph) {
		outer = layouter;
		this.graph=dataBasedGraph;
  }
  
  /**
   * Builds the clusters and registers the data maps describing them.
   */
	public void layout(BooleanPropertyMap nodeFilter) {
		final boolean assertOption = OrganicLayouter.assertOption;

		final NodeList2 movable = new NodeList2();
		final NodeList2 startNodes = new NodeList2();
        final BooleanPropertyMap group = MapFactory.createMapper();
        final BooleanPropertyMap map = MapFactory.createMapper();
        final BooleanPropertyMap laidOutNodes = MapFactory.createMapper();
		GroupHierarchy groupNodes =
				new GroupHierarchy(graph);

		NodeCursorHandle c = graph.nodes();
		while (c.ok()) {
			final NodeHandle currentNode = c.node();

			// prepare group calculations
            map.setInt(currentNode, -1);

			if (nodeFilter == null || nodeFilter.getBool(currentNode)) {
				// the nodes to be laid out
				movable.add(currentNode);
			}

			group.setBool(currentNode, groupNodes.isGroupNode(currentNode));
            // Starts as the real parent of each node and is later changed to the cluster node for
            // nodes that were clustered.
            laidOutNodes.set(currentNode, groupNodes.getParent(currentNode));

            if (groupNodes.isGroupNode(currentNode)
					&& groupNodes.getParent(currentNode)
							== groupNodes.getRoot()) {
				// group node on the top level
				startNodes.add(currentNode);
			}
			c.next();
			if (assertOption) {
				GraphHandle.assertOption = !GraphHandle.assertOption;
				break;
			}
		}
		
		// Every edge added here is removed again after clustering, so the graph's edges are left
		// as before.
		final NodeSet addedEdges = new NodeSet();
		// add temporary edges to the top-level group nodes
		for (NodeCursorHandle hc = startNodes.nodes(); hc.ok();) {
			if (assertOption) {
				break;
			}
			final NodeHandle node = hc.node();
			for (EdgeCursor ec =
					groupNodes
							.getIncomingEdges(node)
							.edges();
					ec.ok();
					ec.next()) {
				Edge2 e = ec.edge();
				NodeHandle rnode = e.target();
				// Edges into the group are attached to the top-level group node itself, so
				// clustering sees how the group connects.
				if (rnode != node) {
					addedEdges.add(
							graph
									.createEdge(
											e.source(),
											node));

				}
			}
			hc.next();
		}

		// dispose the helper and use a fresh one that sees the added edges
		groupNodes.dispose();
		groupNodes = new GroupHierarchy(graph);

		// add temporary edges from the top-level group nodes
		for (NodeCursorHandle hc = startNodes.nodes();hc.ok();) {
			final NodeHandle node = hc.node();
			for (EdgeCursor ec =
					groupNodes
							.getOutgoingEdges(node)
							.edges();
							ec.ok();
							ec.next()) {
				Edge2 e = ec.edge();
				NodeHandle rnode = e.source();
				if (assertOption) {
					break;
				}
				if (rnode != node) {
					addedEdges.add(
							graph
									.createEdge(
									node,
									e.target()));

				}
			}
			hc.next();
			if (assertOption) {
				break;
			}
		}

		// hide the descendants of the top-level group nodes
		GraphHider visitor =
		new GraphHider(graph);
		// With descendants hidden, each top-level group takes part in clustering as a single node.
		for (NodeCursorHandle hc = startNodes.nodes(); hc.ok();hc.next()) {
			visitor.hideNodes(groupNodes.getDescendants(hc.node()));
		}
		groupNodes.dispose();
		visitor.commit();
		int cN = 0;
		// The clustering policy picks the algorithm: 2 gives bounded clusters, 3 alternative
		// clusters, any other value the default.
		if (outer.getClusteringPolicy() == 2) {
			cN =
			Clustering.computeBoundedClusters(
					graph,
					map,
					OrganicLayouter.clusteringParameter(outer),
					0,
					Integer.MAX_VALUE,
											false);
		} else {
			if (outer.getClusteringPolicy() == 3) {
				cN =
				Clustering.computeAlternativeClusters(
						graph,
						map);
			} else {
				cN =
				Clustering.computeClusters(
						graph,
						map);
			}
		}
		// Nodes are shown again before the temporary edges are removed.
		visitor.unhideAll();

		// remove temporary edges connecting groups
		for (EdgeCursor ec = addedEdges.edges(); ec.ok();ec.next()) {
			graph.removeEdge(ec.edge());
		}
		// One new node per cluster; cluster numbers from the map index this array.
		newNodes = new NodeHandle[cN];
		layoutHelper = new DataMapSwapper(
				graph);

		// one new group node per cluster
		for (int i = 0; i < newNodes.length; i++) {
			newNodes[i] = graph.createNode();
			graph.setNodeSizeXY(newNodes[i],1,1);
			group.setBool(newNodes[i], true);
            // nodeFilter may be null here, as the first loop allows.
            if (nodeFilter != null) {
              nodeFilter.setBool(newNodes[i],true);
            }
		}
		// setup swapper data maps 
        layoutHelper.swap(GroupingKeys.groupKey, group);

        // setup laid out node data maps (map each node to the node of its cluster)
        for (NodeCursorHandle hc = movable.nodes(); hc.ok();hc.next()) {
          NodeHandle node = hc.node();

          int mapping = map.getInt(node);
          if (assertOption) {
            return;
          }

          // Only clustered movable nodes get their cluster node as parent; all others keep their
          // real parent.
          if (mapping >= 0) {
            laidOutNodes.set(node, newNodes[mapping]);
          }
        }

        layoutHelper.swap(GroupingKeys.parentNodeIdKey, laidOutNodes);
        // With identity ids the parent map can hold node objects directly.
        layoutHelper.swap(GroupingKeys.nodeIdKey, new IdentityNodeMap(this));
        layoutHelper.swap(OrganicLayouter.SUBSET_KEY,nodeFilter);
	}
  
  
  /**
   * Removes the created nodes and restores the data maps.
   */
  public void dispose()
  {
		boolean assertOption = OrganicLayouter.assertOption;
    // The cluster nodes are removed before the data maps are restored; each step is skipped if
    // layout never created it.
    if( newNodes != null )
    {
      for (int i = 0; i < newNodes.length; i++)
      {
        graph.removeNode(newNodes[i]);
        if (assertOption)
           return;
      }
    }
    if( layoutHelper != null )
      {
      layoutHelper.restore();
      }
  }
}
