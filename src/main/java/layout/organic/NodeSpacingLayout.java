package layout.organic;

import app.mirira.GraphModelBase;
import app.mirira.LayoutDataGraph;
import app.reflect.BooleanPropertyMap;
import app.reflect.DataMap;
import app.reflect.EdgeCursor;
import app.reflect.Mapper;
import app.reflect.NodeHandle;

import java.util.List;

/**
 * Removes the overlaps of node boxes grown by the spacing and keeps their arrangement: round by
 * round, the boxes' centres are triangulated, each triangle side and each overlapping pair
 * becomes a spring whose ideal length pushes overlapping boxes apart, and the free nodes move to
 * the places that meet the springs best (stress majorization); until no boxes overlap.
 */
class NodeSpacingLayout {
  /**
   * At most 50 rounds of triangulating and relaxing; the loop stops early once no pair is left.
   */
  private static final int ROUNDS = 50;
  private static final int STEPS = 30;

  final double[] centerX;
  final double[] centerY;
  final double[] width;
  final double[] height;
  private final boolean[] fixed;
  private final NodeHandle[] graphNodes;
  private final GraphModelBase graph;

  /**
   * The nodes the fixed map marks keep their place.
   */
  NodeSpacingLayout(GraphModelBase graph, double spacing, DataMap fixedMap) {
    this.graph = graph;
    graphNodes = graph.nodeArray();
    int n = graphNodes.length;
    centerX = new double[n];
    centerY = new double[n];
    width = new double[n];
    height = new double[n];
    fixed = new boolean[n];
    for (int i = 0; i < n; i++) {
      centerX[i] = graph.getNodeCenterX(graphNodes[i]);
      // coinciding centres get apart a little, so each pair has a direction
      centerY[i] = graph.getNodeCenterY(graphNodes[i]) + i * 1e-6;
      // Half the spacing is added on each side, so grown boxes that just touch keep their real
      // boxes a full spacing apart. Width 30 and spacing 10 give 40.
      width[i] = graph.getNodeWidth(graphNodes[i]) + spacing;
      height[i] = graph.getNodeHeight(graphNodes[i]) + spacing;
      fixed[i] = fixedMap != null && fixedMap.getBool(graphNodes[i]);
    }
  }

  void doLayout() {
    // Helper graph with one node per box, in the same index order; its edges are the pairs the
    // spacing operation finds.
    LayoutDataGraph pairs = new LayoutDataGraph();
    NodeHandle[] nodes = new NodeHandle[centerX.length];
    for (int i = 0; i < nodes.length; i++) {
      nodes[i] = pairs.createNode();
    }
    BooleanPropertyMap nodeLengths = pairs.createNodeMap();
    Mapper edgeLengths = pairs.createEdgeMap();
    EdgeSpacingOperation overlaps = new EdgeSpacingOperation(this, pairs, nodes, nodeLengths, edgeLengths);
    for (int round = 0; round < ROUNDS; round++) {
      overlaps.updateNodeBounds();
      overlaps.relaxEdges();
      // With no pair left, the remaining rounds are skipped.
      if (pairs.edgeCount() == 0) {
        break;
      }
      // A fresh context each round, built from the centres the previous round left.
      LayoutGraphContext context = new LayoutGraphContext(centerX, centerY, width, height, fixed);
      TriangulationUtil.planarizeAndRoute(context);
      LayoutNode[] layoutNodes = context.getLayoutNodes();
      for (EdgeCursor ec = pairs.edges(); ec.ok(); ec.next()) {
        // This relies on helper node indexes and layout node indexes agreeing, since both follow
        // the array order.
        context.connect(layoutNodes[ec.edge().source().index()], layoutNodes[ec.edge().target().index()]);
      }
      List springs = context.getSprings();
      // Ideal lengths are set only after every pair spring is connected and before any step.
      for (int i = 0; i < springs.size(); i++) {
        ((Spring) springs.get(i)).updateIdealLength();
      }
      // A fixed number of steps per round, with no convergence test.
      for (int step = 0; step < STEPS; step++) {
        majorize(layoutNodes, springs);
      }
      // Fixed nodes are copied back too; majorize never moves them.
      for (int i = 0; i < layoutNodes.length; i++) {
        centerX[i] = layoutNodes[i].getX();
        centerY[i] = layoutNodes[i].getY();
      }
    }
    pairs.disposeNodeMap(nodeLengths);
    pairs.disposeEdgeMap(edgeLengths);
    // Only free nodes are written back, so fixed nodes keep their exact place without the small y
    // shift.
    for (int i = 0; i < graphNodes.length; i++) {
      if (!fixed[i]) {
        graph.setNodeCenterXY(graphNodes[i], centerX[i], centerY[i]);
      }
    }
  }

  /**
   * One step: each free node goes to the weighted mean of the places its springs would give it.
   */
  private static void majorize(LayoutNode[] nodes, List springs) {
    double[] sx = new double[nodes.length];
    double[] sy = new double[nodes.length];
    double[] sw = new double[nodes.length];
    // Springs name their ends by object, while the sums are kept by array index.
    java.util.IdentityHashMap index = new java.util.IdentityHashMap();
    for (int i = 0; i < nodes.length; i++) {
      index.put(nodes[i], i);
    }
    for (int k = 0; k < springs.size(); k++) {
      Spring s = (Spring) springs.get(k);
      double d = s.distance();
      // Ends at one point give no direction, so the spring is skipped instead of dividing by zero.
      if (d == 0) {
        continue;
      }
      for (int end = 0; end < 2; end++) {
        LayoutNode a = end == 0 ? s.getSource() : s.getTarget();
        LayoutNode b = s.getOpposite(a);
        int i = ((Integer) index.get(a)).intValue();
        // The place a's spring wants is b plus the ideal length along the line from b to a. With b
        // at 0, a at 10 and ideal length 30, that place is 30.
        sx[i] += s.getWeight() * (b.getX() + s.getIdealLength() * (a.getX() - b.getX()) / d);
        sy[i] += s.getWeight() * (b.getY() + s.getIdealLength() * (a.getY() - b.getY()) / d);
        sw[i] += s.getWeight();
      }
    }
    // Every sum uses positions from before this step; nodes move only now, so the visiting order
    // does not matter.
    for (int i = 0; i < nodes.length; i++) {
      // A node with no usable spring (weight sum 0) keeps its place.
      if (!nodes[i].isFixed() && sw[i] > 0) {
        nodes[i].setX(sx[i] / sw[i]);
        nodes[i].setY(sy[i] / sw[i]);
      }
    }
  }
}
