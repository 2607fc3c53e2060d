package app.graph.labels;

import app.reflect.Edge2;
import app.reflect.NodeHandle;
import app.reflect.PointList;

/**
 * Builds the graph of a label layout: the nodes made for the keys and the edges joining them.
 */
public interface LabelLayouter {
  /**
   * Nodes and edges made with a key can be found again through the context's nodeOf and edgeOf.
   */
  NodeHandle layoutRoot(LayoutContext ctx, PointList edges, Object nodeKey);

  NodeHandle layoutLeaf(LayoutContext ctx, Object nodeKey);

  NodeHandle layoutNode(LayoutContext ctx, Object nodeKey);

  Edge2 routeEdge(LayoutContext ctx, NodeHandle fromNode, NodeHandle toNode, Object edgeKey, boolean forward);

  Edge2 routeLoop(LayoutContext ctx, NodeHandle fromNode, NodeHandle toNode, Object edgeKey);

  /**
   * data is passed as is; the interface places no rule on it.
   */
  Edge2 routeEdgeWith(LayoutContext ctx, NodeHandle node1, NodeHandle node2, Object edgeKey, Object data);
}
