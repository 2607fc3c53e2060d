package layout.organic;

import app.mirira.GraphModelBase;
import app.mirira.LayoutDataGraph;
import app.reflect.NodeHandle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The layout nodes of a node spacing run, each with a node of its own graph (whose edges the
 * triangulation uses), and the springs between them.
 */
class LayoutGraphContext {
  private final LayoutDataGraph graph = new LayoutDataGraph();
  private final LayoutNode[] nodes;
  private final HashMap byNode = new HashMap();
  private final ArrayList springs = new ArrayList();

  /**
   * One layout node per box: centre, size and fixed flag by index.
   */
  LayoutGraphContext(double[] x, double[] y, double[] width, double[] height, boolean[] fixed) {
    // Every array must be at least as long as x, or the loop throws; index i across the arrays
    // describes one box.
    nodes = new LayoutNode[x.length];
    for (int i = 0; i < x.length; i++) {
      nodes[i] = new LayoutNode(graph.createNode(), x[i], y[i], width[i], height[i], fixed[i]);
      byNode.put(nodes[i].getNode(), nodes[i]);
    }
  }

  GraphModelBase getGraph() {
    return graph;
  }

  /**
   * The layout nodes in their first order; the array is the caller's to sort.
   */
  LayoutNode[] getLayoutNodes() {
    // Copies only the array: sorting it leaves the first order intact, but moving a node also
    // moves it here.
    return nodes.clone();
  }

  LayoutNode layoutOf(NodeHandle node) {
    return (LayoutNode) byNode.get(node);
  }

  int nodeCount() {
    return nodes.length;
  }

  void connect(LayoutNode a, LayoutNode b) {
    springs.add(new Spring(a, b));
  }

  List getSprings() {
    // The live list; changes to it reach this context.
    return springs;
  }

  /**
   * Drops the springs.
   */
  void reset() {
    // The nodes and the graph stay.
    springs.clear();
  }
}
