package layout.organic.core;

import app.mirira.GraphModelBase;

import java.awt.geom.Rectangle2D;
import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * The stages an organic layout runs on the moving nodes before and after its force steps, for the
 * node positions and for their bounds; a stage added for both runs once.
 */
public class Placement {
  private final Rectangle2D bounds = new Rectangle2D.Double();
  /**
   * Insertion-ordered sets: stages run in the order added, and adding a stage again keeps its
   * first place.
   */
  private final LinkedHashSet before = new LinkedHashSet();
  private final LinkedHashSet after = new LinkedHashSet();

  public Rectangle2D getBounds() {
    return bounds;
  }

  public void addBefore(PlacementStage stage) {
    before.add(stage);
  }

  /**
   * Bounds stages share the same set as position stages, so they run interleaved in the order
   * added.
   */
  public void addBeforeBounds(PlacementStage stage) {
    before.add(stage);
  }

  public void addAfter(PlacementStage stage) {
    after.add(stage);
  }

  public void addAfterBounds(PlacementStage stage) {
    after.add(stage);
  }

  public void runBefore(OrganicGraph nodes, GraphModelBase graph) {
    run(before, nodes, graph);
  }

  public void runAfter(OrganicGraph nodes, GraphModelBase graph) {
    run(after, nodes, graph);
  }

  private static void run(LinkedHashSet stages, OrganicGraph nodes, GraphModelBase graph) {
    // A new context for each run, so force bounds and node counts set by before stages are gone in
    // after stages.
    StageContext context = new StageContext(graph);
    for (Iterator it = stages.iterator(); it.hasNext(); ) {
      ((PlacementStage) it.next()).apply(nodes, context);
    }
  }

  /**
   * Drops all stages and empties the bounds.
   */
  public void reset() {
    before.clear();
    after.clear();
    bounds.setRect(0, 0, 0, 0);
  }
}
