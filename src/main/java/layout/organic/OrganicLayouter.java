package layout.organic;

import app.algo.GraphConnectivity;
import app.layout.GraphLayoutUtils;
import app.layout.organic.core.OrganicCore;
import app.mirira.GraphModelBase;
import app.mirira.MultiStageLayouter;
import app.reflect.DataMap;
import app.reflect.NodeMap;
import app.reflect.EdgeCursor;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.util.RandomSource;
import layout.grouping.GroupHierarchy;
import layout.grouping.GroupNodeLayouter;
import layout.grouping.GroupingKeys;
import layout.organic.core.OrganicGraph;
import layout.organic.core.Placement;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

/**
 * Force-directed layout: nodes repel each other and edges pull their ends together until the
 * layout cools down; a polishing phase then pushes apart boxes closer than the node spacing, each
 * group's box (put around its members) among them against the nodes that are not its members, and
 * without groups a node spacing pass spreads what is still too close. Nodes the subset map leaves
 * out keep their place; group nodes are fitted around their members.
 */
public class OrganicLayouter extends MultiStageLayouter {

  public static final boolean skipFlag = false;
  public static final boolean assertOption = false;

  /**
   * Node map: true for the nodes to lay out; without it all nodes move.
   */
  public static final Object SUBSET_KEY = "y.layout.organic.OrganicLayouter.SUBSET_DPKEY";

  /**
   * Node map: true for group nodes.
   */
  public static final Object GROUP_DATA_KEY = GroupingKeys.groupKey;

  /**
   * Node maps: the least and the most share of its force a node follows (0 to 1).
   */
  public static final Object LOWER_BOUND_KEY = "layout.organic.OrganicLayouter.LOWER_BOUND_KEY";
  public static final Object UPPER_BOUND_KEY = "layout.organic.OrganicLayouter.UPPER_BOUND_KEY";

  private static final double PREFERRED_EDGE_LENGTH = 40;
  private static final double NODE_SPACING = 10;
  /**
   * The force phase always runs 150 rounds; polishing stops after 100 rounds, or earlier once no
   * energy is left.
   */
  private static final int FORCE_ROUNDS = 150;
  private static final int POLISH_ROUNDS = 100;

  private DataMap parentMap;

  public OrganicLayouter() {
    super();
    setHierarchyEnabled(false);
    // groups are laid out here, not hidden
    setMirroringEnabled(false);
  }

  protected boolean accepts(GraphModelBase graph) {
    return true;
  }

  /**
   * A graph of several components without subset, groups or restriction has each component laid
   * out alone; then the components, one box each, are placed apart.
   */
  protected void prepare(GraphModelBase graph) {
    // Only a plain graph is split: no subset, no groups, no restriction, and more than one
    // component.
    if (graph.getDataProvider(SUBSET_KEY) == null && graph.getDataProvider(GROUP_DATA_KEY) == null
        && restriction instanceof UnrestrictedOutput && GraphConnectivity.connectedComponents(graph).length > 1) {
      ComponentPlacer placer = new ComponentPlacer(graph);
      placer.arrangeComponents();
      layoutNodes(graph);
      placer.rotateComponents();
      // A split graph is done here, and clustering is not applied to it.
      return;
    }
    OrganicLayerStage layer = null;
    if (clusteringPolicy != 0) {
      // each cluster becomes a group whose members pull together while the boxes are spread
      NodeMap filter = new NodeMap();
      DataMap subset = graph.getDataProvider(SUBSET_KEY);
      for (NodeCursorHandle nc = graph.nodes(); nc.ok(); nc.next()) {
        // The filter marks the subset's nodes, or every node when there is no subset.
        filter.setBool(nc.node(), subset == null || subset.getBool(nc.node()));
      }
      layer = new OrganicLayerStage(this, graph);
      layer.layout(filter);
    }
    try {
      layoutNodes(graph);
    } finally {
      if (layer != null) {
        layer.dispose();
      }
    }
  }

  private void layoutNodes(GraphModelBase graph) {
    int count = graph.nodeCount();
    // An empty graph has nothing to move.
    if (count == 0) {
      return;
    }
    // A fixed seed makes the same graph give the same layout on every run.
    RandomSource random = new RandomSource(0);
    RestrictedNodeFilter restricted = new RestrictedNodeFilter(this, graph);
    parentMap = graph.getDataProvider(GroupingKeys.parentNodeIdKey);
    DataMap groups = graph.getDataProvider(GROUP_DATA_KEY);
    OrganicNode[] nodes = new OrganicNode[count];
    boolean anyFixed = false;
    ArrayList free = new ArrayList();
    for (NodeCursorHandle nc = graph.nodes(); nc.ok(); nc.next()) {
      NodeHandle n = nc.node();
      boolean fixed = restricted.getBool(n);
      // Only a fixed node that is not a group node makes the free nodes start at their own places.
      anyFixed |= fixed && (groups == null || !groups.getBool(n));
      if (!fixed) {
        free.add(n);
      }
      // free nodes start scattered unless some nodes stay, then all start where they are
      nodes[n.index()] = new OrganicNode(n, 1, fixed, PREFERRED_EDGE_LENGTH, count, random, graph, (byte) (fixed ? 2 : 0));
    }
    // the restriction's stages run on the moving nodes before and after the force steps
    OrganicGraph moving = new OrganicGraph((NodeHandle[]) free.toArray(new NodeHandle[0]));
    OrganicCore core = new OrganicCore(graph);
    // The restriction adds its stages before the first run of the placement.
    restriction.applyRestriction(core);
    Placement placement = core.getPlacement();
    placement.runBefore(moving, graph);
    // the free nodes gather round the middle of the placement's bounds: the cage's, else the origin
    Rectangle2D bounds = placement.getBounds();
    for (OrganicNode node : nodes) {
      if (!node.fixed) {
        // A jitter of up to 1 on each axis separates free nodes that share a centre.
        node.x = anyFixed ? graph.getNodeCenterX(node.node) + random.nextDouble(-1, 1) : node.x + bounds.getCenterX();
        node.y = anyFixed ? graph.getNodeCenterY(node.node) + random.nextDouble(-1, 1) : node.y + bounds.getCenterY();
      }
    }
    LayoutStepper stepper = new LayoutStepper(graph, nodes, random, PREFERRED_EDGE_LENGTH, NODE_SPACING);
    stepper.setCenter(bounds.getCenterX(), bounds.getCenterY());
    stepper.setGroupMap(parentMap);
    if (groups != null) {
      // a group's box pushes the nodes that are not its members out
      stepper.setHierarchy(new GroupHierarchy(graph));
    }
    // runRound shuffles this array in place, so after the first round its order no longer matches
    // the node indexes.
    LayoutWorker[] workers = new LayoutWorker[count];
    for (int i = 0; i < count; i++) {
      workers[i] = new LayoutWorker(stepper, nodes[i]);
    }
    // One scratch array as long as the node count, shared by every step.
    boolean[] neighbor = new boolean[count];
    // The start temperature grows with the square root of the node count: 100 nodes give 40 times
    // 10, which is 400. Each round cuts it by 5% down to a floor of 0.5, which 400 reaches after
    // about 130 rounds.
    double temperature = PREFERRED_EDGE_LENGTH * Math.sqrt(count);
    for (int round = 0; round < FORCE_ROUNDS; round++) {
      stepper.setTemperature(temperature);
      runRound(workers, neighbor, random);
      temperature = Math.max(temperature * 0.95, 0.5);
    }
    // Switches the stepper to the polishing phase.
    stepper.setMode((byte) 1);
    for (int round = 0; round < POLISH_ROUNDS; round++) {
      if (groups != null) {
        // Group boxes are refitted before each round, so they push from where their members lie
        // now.
        placeGroups(graph, nodes);
      }
      runRound(workers, neighbor, random);
      if (stepper.takeEnergy() == 0) {
        break;
      }
    }
    for (OrganicNode node : nodes) {
      if (!node.fixed) {
        graph.setNodeCenterXY(node.node, node.x, node.y);
      }
    }
    if (groups == null) {
      // boxes the polishing left closer than the spacing are spread, the arrangement kept
      new NodeSpacingLayout(graph, NODE_SPACING, restricted).doLayout();
    } else {
      // Group boxes are fitted around the members' final places.
      new GroupNodeLayouter().doLayout(graph);
    }
    // The after stages run last, following spacing and group fitting, so a cage has the final say.
    placement.runAfter(moving, graph);
    // edges between nodes that stayed keep their paths
    for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
      // A path is reset when at least one end moved.
      if (!nodes[ec.edge().source().index()].fixed || !nodes[ec.edge().target().index()].fixed) {
        GraphLayoutUtils.resetPath(graph, ec.edge(), true);
      }
    }
  }

  /**
   * Puts each group's box around its members' current places.
   */
  private static void placeGroups(GraphModelBase graph, OrganicNode[] nodes) {
    for (OrganicNode node : nodes) {
      // Positions are written first because the group layouter reads them from the graph.
      if (!node.fixed) {
        graph.setNodeCenterXY(node.node, node.x, node.y);
      }
    }
    new GroupNodeLayouter().doLayout(graph);
    // All nodes are read back, fixed ones included, so group nodes pick up their new centres.
    for (OrganicNode node : nodes) {
      node.x = graph.getNodeCenterX(node.node);
      node.y = graph.getNodeCenterY(node.node);
    }
  }

  /**
   * One step of every node, in random order.
   */
  private static void runRound(LayoutWorker[] workers, boolean[] neighbor, RandomSource random) {
    // Fisher–Yates shuffle: a uniformly random order, made in place.
    for (int i = workers.length - 1; i > 0; i--) {
      int j = random.nextInt(i + 1);
      LayoutWorker w = workers[i];
      workers[i] = workers[j];
      workers[j] = w;
    }
    for (LayoutWorker worker : workers) {
      worker.doLayoutStep(neighbor, random);
    }
  }

  /**
   * Where the moving nodes may go; anywhere by default.
   */
  public void setRestriction(OutputRestriction restriction) {
    this.restriction = restriction;
  }

  private OutputRestriction restriction = OutputRestriction.NONE;

  static DataMap getParentMap(OrganicLayouter layouter) {
    return layouter.parentMap;
  }

  /**
   * A node of another graph takes no part.
   */
  static boolean isExcludedInGraph(OrganicLayouter layouter, NodeHandle node, DataMap groupData, GraphModelBase graph) {
    return node.getGraph() != graph;
  }

  /**
   * Group nodes keep their place: their members move.
   */
  static boolean isExcluded(OrganicLayouter layouter, NodeHandle node, DataMap groupData) {
    return groupData != null && groupData.getBool(node);
  }

  private byte clusteringPolicy;
  private double clusteringParameter = 10;

  /**
   * How nodes are put into clusters that pull together: 0 (the default) not at all, 2 clusters
   * of at most the clustering parameter nodes, 3 the connected components, any other value
   * clusters of neighbours.
   */
  public byte getClusteringPolicy() {
    return clusteringPolicy;
  }

  public void setClusteringPolicy(byte clusteringPolicy) {
    this.clusteringPolicy = clusteringPolicy;
  }

  public void setClusteringParameter(double clusteringParameter) {
    this.clusteringParameter = clusteringParameter;
  }

  static double clusteringParameter(OrganicLayouter layouter) {
    return layouter.clusteringParameter;
  }
}
