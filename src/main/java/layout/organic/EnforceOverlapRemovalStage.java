/*
 * Calls prepareLayout first, then stops unless the stage is configured and time remains. Otherwise
 * it builds spacing-grown node boxes, hands box pairs found by PairSweep to a PlacementSolver and,
 * when solving succeeds, runs a Switches router on the graph. The solver's map is published under
 * Switches.LAYOUT_KEY only for that run, and any RoutingKeys.SAVED_KEY provider is set aside and
 * put back around it. create fills all four settings; the time limit and start time together give
 * the remaining budget.
 */
package layout.organic;

import app.mirira.AbstractLayoutStage;
import app.mirira.GraphModelBase;
import app.mirira.Layouter;
import app.mirira.routing.RoutingKeys;
import app.geom.PairSweep;
import app.reflect.BooleanPropertyMap;
import app.reflect.DataMap;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.PointList;
import app.util.MapFactory;
import app.util.PathCollector;
import layout.partial.router.Switches;

class EnforceOverlapRemovalStage extends AbstractLayoutStage {

  /**
   * Key of a per-node boolean provider whose value becomes each NodeBounds' fixed flag; without
   * it, doLayout stops right after prepareLayout.
   */
  public static final Object SCOPE_KEY;

  /**
   * time is a budget in milliseconds counted from runtime, both compared against
   * System.currentTimeMillis; maxIters 0 turns the stage off.
   */
  static EnforceOverlapRemovalStage create(Layouter delegate, double nodeSpacing, long time, byte maxIters, long runtime) {
    EnforceOverlapRemovalStage a = new EnforceOverlapRemovalStage(delegate);
    a.setSpacing(nodeSpacing);
    a.setTimeLimit(time);
    a.setIterations(maxIters);
    a.setStartTime(runtime);
    return a;
  }

  public double getSpacing() {
    return spacing;
  }

  public void setSpacing(double nodeSpacing) {
    this.spacing = nodeSpacing;
  }

  public long getTimeLimit() {
    return timeLimit;
  }

  public void setTimeLimit(long time) {
    this.timeLimit = time;
  }

  public long getStartTime() {
    return startTime;
  }

  public void setStartTime(long runtime) {
    this.startTime = runtime;
  }

  public byte getIterations() {
    return iterations;
  }

  public void setIterations(byte maxIters) {
    this.iterations = maxIters;
  }

  public boolean canLayout(GraphModelBase graph) {
    boolean b = isLayoutable(graph);
    return b;
  }

  private boolean solveConstraints(GraphModelBase graph, BooleanPropertyMap layout) {
    boolean shortList = OrganicLayouter.skipFlag;
    DataMap g = graph.getDataProvider(SCOPE_KEY);
    PointList p = new PointList();
    NodeCursorHandle nodes = graph.nodeCursor();
    while (nodes.valid()) {
      NodeHandle node = nodes.current();
      // SCOPE_KEY must be registered at this point; doLayout checks for it before calling.
      p.add(
        new NodeBounds(this, node, graph, g.getBool(node)));
      nodes.next();
      if (shortList) {
        break;
      }
    }
    PlacementSolver mip = new PlacementSolver(layout);
    PairSweep.visitPairs(p, mip);
    // The solver's result decides whether doLayout goes on to route.
    return mip.solve();
  }

  public void doLayout(GraphModelBase graph) {
    prepareLayout(graph);
    // Remaining budget: with a 5000 ms limit and a start 1200 ms ago, l is 3800. Once the limit
    // has passed, l is zero or negative and the stage returns.
    long l = timeLimit - (System.currentTimeMillis() - startTime);
    if (iterations == (byte) 0 || graph.getDataProvider(SCOPE_KEY) == null || l <= 0L) {
      return;
    }
    BooleanPropertyMap layout = MapFactory.createMapper();
    if (solveConstraints(graph, layout)) {
      graph.putDataProvider(Switches.LAYOUT_KEY, layout);
      PathCollector collector = new PathCollector(graph);
      collector.start();
      DataMap r = graph.getDataProvider(RoutingKeys.SAVED_KEY);
      // The saved routing provider is removed so the router runs without it, and it is restored
      // after the router finishes.
      if (r != null) {
        graph.removeDataProvider(RoutingKeys.SAVED_KEY);
      }
      Switches switches = new Switches();
      // The router gets only the time still left, not the full limit.
      switches.setTimeLimit(l);
      switches.setMode((byte) 3);
      // Spacing is rounded up for the router's integer limit, so 7.2 becomes 8.
      switches.setLimit((int) Math.ceil(getSpacing()));
      switches.setPolicy((byte) 0);
      switches.setDepth((byte) 1);
      switches.setEnabled(false);
      switches.doLayout(graph);
      if (r != null) {
        graph.putDataProvider(RoutingKeys.SAVED_KEY, r);
      }
      // Undoes the setup made before routing: the solver map is withdrawn and the collector
      // started above is stopped.
      graph.removeDataProvider(Switches.LAYOUT_KEY);
      collector.stop();
    }
  }

  private EnforceOverlapRemovalStage(Layouter delegate) {
    super(delegate);
  }

  /**
   * Lets NodeBounds read the spacing when growing node boxes.
   */
  static double spacingOf(EnforceOverlapRemovalStage stage) {
    return stage.spacing;
  }

  private double spacing;
  private long timeLimit;
  private long startTime;
  private byte iterations;
  static {
    SCOPE_KEY = "EnforceOverlapRemovalStage.SCOPE_DPKEY";
  }
}
