package layout.organic;

import app.mirira.GraphModelBase;
import app.reflect.DataMap;
import app.reflect.EdgeCursor;
import app.reflect.NodeHandle;
import app.util.RandomSource;
import layout.grouping.GroupHierarchy;

/**
 * The forces of the organic layout and the move of a node by the force its worker summed.
 * Mode 0 is the force phase: nodes repel each other, edges pull their ends to the preferred edge
 * length, gravity pulls to the centre (the origin unless set) and the move of a step is bounded
 * by the temperature. Mode 1 is the polishing phase: a free node feels only its group and overlap
 * forces (the phase-two forces), which push apart boxes closer than the node spacing.
 */
class LayoutStepper {

  private final GraphModelBase graph;
  private final OrganicNode[] nodes;
  private final RandomSource random;
  private final double preferredLength;
  private final double spacing;
  private byte mode;
  private boolean skipPhaseOne;
  /**
   * true matches mode 0, the initial mode.
   */
  private boolean randomized = true;
  private DataMap groupMap;
  private DataMap phaseTwoMap;
  private GroupHierarchy hierarchy;
  private double temperature;
  private double maxForce;
  private double totalEnergy;
  private double centerX;
  private double centerY;

  /**
   * nodes is indexed by node index.
   */
  LayoutStepper(GraphModelBase graph, OrganicNode[] nodes, RandomSource random, double preferredLength, double spacing) {
    this.graph = graph;
    this.nodes = nodes;
    this.random = random;
    this.preferredLength = preferredLength;
    this.spacing = spacing;
    // Example: a preferred length of 40 with 25 nodes caps the force at 1000.
    this.maxForce = preferredLength * nodes.length;
  }

  static RandomSource getRandom(LayoutStepper stepper) {
    return stepper.random;
  }

  static GraphModelBase graphOf(LayoutStepper stepper) {
    return stepper.graph;
  }

  static byte getMode(LayoutStepper stepper) {
    return stepper.mode;
  }

  static boolean isSkipPhaseOne(LayoutStepper stepper) {
    return stepper.skipPhaseOne;
  }

  static boolean isRandomized(LayoutStepper stepper) {
    return stepper.randomized;
  }

  static DataMap getGroupMap(LayoutStepper stepper) {
    return stepper.groupMap;
  }

  static DataMap phaseTwoMap(LayoutStepper stepper) {
    return stepper.phaseTwoMap;
  }

  void setMode(byte mode) {
    this.mode = mode;
    // the polishing phase runs without the spring forces
    this.randomized = mode == 0;
  }

  void setGroupMap(DataMap groupMap) {
    this.groupMap = groupMap;
  }

  void setHierarchy(GroupHierarchy hierarchy) {
    this.hierarchy = hierarchy;
  }

  void setCenter(double x, double y) {
    centerX = x;
    centerY = y;
  }

  void setTemperature(double temperature) {
    this.temperature = temperature;
  }

  double getTemperature() {
    return temperature;
  }

  /**
   * The summed energy of the steps since the last call, which resets it.
   */
  double takeEnergy() {
    // Returns the sum and resets it, so each call sees only the steps since the previous one.
    double e = totalEnergy;
    totalEnergy = 0;
    return e;
  }

  /**
   * Every other node pushes the node away by k²/d, d the distance of the centres less both radii
   * (at least the node's minimum distance); coinciding nodes get a random direction.
   */
  static void applyNodeForces(LayoutStepper stepper, OrganicNode node, ForceVector y, RandomSource rnd) {
    double k2 = stepper.preferredLength * stepper.preferredLength;
    for (OrganicNode other : stepper.nodes) {
      // Empty slots of the index array and the node itself are skipped.
      if (other == null || other == node) {
        continue;
      }
      double dx = node.x - other.x;
      double dy = node.y - other.y;
      double dz = node.z - other.z;
      double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
      if (len == 0) {
        // Only the plane direction is randomized; dz stays 0.
        dx = rnd.nextDouble(-1, 1);
        dy = rnd.nextDouble(-1, 1);
        len = Math.sqrt(dx * dx + dy * dy);
      }
      // The floor keeps d positive when boxes overlap. Example: len 30 with radii 10 and 15 gives
      // 5, so a minDistance of 8 makes d=8, and k=40 gives a force of 1600/8=200 times the weight.
      double d = Math.max(len - node.radius - other.radius, node.minDistance);
      double f = node.weight * k2 / d;
      // fz is left alone: the push acts in the plane, though the distance includes z.
      y.fx += f * dx / len;
      y.fy += f * dy / len;
    }
  }

  /**
   * Gravity: pulls the node to the centre, the more the farther off it is.
   */
  static void applyMovement(LayoutStepper stepper, OrganicNode node, ForceVector y) {
    // Example: with 20 nodes, a node 100 right of the centre gets -5 in x.
    double g = 1.0 / stepper.nodes.length;
    y.fx -= (node.x - stepper.centerX) * g;
    y.fy -= (node.y - stepper.centerY) * g;
  }

  /**
   * Bounds the repelling force so that a near node does not throw the node off.
   */
  static void applyLimits(LayoutStepper stepper, OrganicNode node, ForceVector y) {
    double m = y.magnitude();
    if (m > stepper.maxForce) {
      // All three components are scaled by one factor, so the direction is kept. Example: a cap of
      // 1000 against a magnitude of 2500 scales by 0.4.
      y.fx *= stepper.maxForce / m;
      y.fy *= stepper.maxForce / m;
      y.fz *= stepper.maxForce / m;
    }
  }

  /**
   * Marks the node's neighbours in the mask (indexed by node index); several edges to one
   * neighbour mark it once.
   */
  static void applyNeighborForces(LayoutStepper stepper, OrganicNode node, ForceVector y, boolean[] neighbor) {
    for (EdgeCursor ec = node.node.edges(); ec.ok(); ec.next()) {
      NodeHandle other = ec.edge().opposite(node.node);
      // Self-loops are skipped: the opposite end of a loop is the node itself.
      if (other != node.node) {
        neighbor[other.index()] = true;
      }
    }
  }

  /**
   * Each marked neighbour pulls the node by d²/k, d the free distance between the two, and is
   * unmarked.
   */
  static void applySpringForces(LayoutStepper stepper, OrganicNode node, ForceVector y, boolean[] neighbor, ForceVector ytmp) {
    for (EdgeCursor ec = node.node.edges(); ec.ok(); ec.next()) {
      int i = ec.edge().opposite(node.node).index();
      if (!neighbor[i]) {
        continue;
      }
      // Clearing the mark makes a neighbour with several edges pull only once, and leaves the mask
      // all false for the next node. applyGroupForces reads the marks, so it must run before this.
      neighbor[i] = false;
      OrganicNode other = stepper.nodes[i];
      double dx = other.x - node.x;
      double dy = other.y - node.y;
      double len = Math.sqrt(dx * dx + dy * dy);
      if (len == 0) {
        continue;
      }
      // Overlapping neighbours do not pull. Example: len 100 with radii 10 and 10 gives d=80, and
      // k=40 gives 6400/40=160.
      double d = Math.max(len - node.radius - other.radius, 0);
      double f = d * d / stepper.preferredLength;
      // ytmp is scratch and is fully overwritten for each edge.
      ytmp.fx = f * dx / len;
      ytmp.fy = f * dy / len;
      ytmp.fz = 0;
      y.add(ytmp);
    }
  }

  /**
   * Nodes of the same group (the same value in the group map) that are not neighbours pull the
   * node a little toward them, at a tenth of the spring force on the gap of their boxes beyond the
   * node spacing.
   */
  static void applyGroupForces(LayoutStepper stepper, DataMap groupMap, OrganicNode node, ForceVector y, boolean[] neighbor) {
    // A node without a group value feels no group pull.
    if (groupMap == null || groupMap.get(node.node) == null) {
      return;
    }
    Object group = groupMap.get(node.node);
    for (OrganicNode other : stepper.nodes) {
      // Groups match by equals, not identity.
      if (other == null || other == node || neighbor[other.node.index()] || !group.equals(groupMap.get(other.node))) {
        continue;
      }
      double dx = other.x - node.x;
      double dy = other.y - node.y;
      double len = Math.sqrt(dx * dx + dy * dy);
      // the gap of the boxes less the spacing, so that the pull stops where the overlap push starts
      GraphModelBase graph = stepper.graph;
      // The larger of the x and y gaps between the boxes; it is negative when the boxes overlap on
      // both axes. Example: dx 100 with widths 40 and 60 gives 50, spacing 20 gives d=30, and k=40
      // gives 0.1*900/40=2.25.
      double gap = Math.max(Math.abs(dx) - (graph.getNodeWidth(node.node) + graph.getNodeWidth(other.node)) / 2,
          Math.abs(dy) - (graph.getNodeHeight(node.node) + graph.getNodeHeight(other.node)) / 2);
      double d = Math.max(gap - stepper.spacing, 0);
      // Coinciding centres give no direction, so no pull.
      if (len > 0) {
        y.fx += 0.1 * d * d / stepper.preferredLength * dx / len;
        y.fy += 0.1 * d * d / stepper.preferredLength * dy / len;
      }
    }
  }

  /**
   * The node's box and any other box (of the nodes the map selects, all without a map; not that of
   * a group holding the node) nearer than the node spacing push the node apart by half the overlap,
   * along the axis where it is smaller.
   */
  static void applyPhaseTwoForces(LayoutStepper stepper, DataMap map, OrganicNode node, ForceVector y, boolean[] neighbor, ForceVector ytmp) {
    GraphModelBase graph = stepper.graph;
    double w = graph.getNodeWidth(node.node);
    double h = graph.getNodeHeight(node.node);
    for (OrganicNode other : stepper.nodes) {
      if (other == null || other == node || (map != null && !map.getBool(other.node))
          || (stepper.hierarchy != null && stepper.hierarchy.findDescendant(node.node, other.node) != null)) {
        continue;
      }
      double dx = node.x - other.x;
      double dy = node.y - other.y;
      // Example: widths 40 and 60, spacing 10 and dx 45 give 50+10-45=15.
      double ox = (w + graph.getNodeWidth(other.node)) / 2 + stepper.spacing - Math.abs(dx);
      double oy = (h + graph.getNodeHeight(other.node)) / 2 + stepper.spacing - Math.abs(dy);
      // Only boxes nearer than the spacing on both axes push.
      if (ox <= 0 || oy <= 0) {
        continue;
      }
      // the share of a fixed partner falls to this node
      double share = other.fixed ? 1.0 : 0.5;
      ytmp.fx = 0;
      ytmp.fy = 0;
      ytmp.fz = 0;
      // Pushes along the smaller overlap; a tie goes to y.
      if (ox < oy) {
        // At equal coordinates, the higher index goes positive and the lower negative, so the pair
        // splits apart.
        ytmp.fx = share * ox * (dx > 0 || (dx == 0 && node.node.index() > other.node.index()) ? 1 : -1);
      } else {
        ytmp.fy = share * oy * (dy > 0 || (dy == 0 && node.node.index() > other.node.index()) ? 1 : -1);
      }
      y.add(ytmp);
    }
  }

  /**
   * Moves a free node by its force: in the force phase at most by the temperature, in the
   * polishing phase by the force itself.
   */
  void updateEnergy(OrganicNode node, ForceVector y, double energy) {
    node.energy = energy;
    totalEnergy += energy;
    // The energy of fixed nodes still counts in the total. Energy 0 returns before the division
    // below.
    if (node.fixed || energy == 0) {
      return;
    }
    // Example: energy 50 with temperature 10 scales the force by 0.2.
    double step = mode == 0 ? Math.min(energy, temperature) / energy : 1.0;
    // When the node returns early above, dx and dy keep the previous move.
    node.dx = y.fx * step;
    node.dy = y.fy * step;
    node.x += node.dx;
    node.y += node.dy;
  }
}
