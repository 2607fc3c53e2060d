package layout.grouping;

import app.geom.Point2;
import app.mirira.AbstractLayoutStage;
import app.mirira.GraphModelBase;
import app.mirira.Layouter;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import app.util.PathCollector;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Keeps the inner arrangement of the groups the fixed map marks while the core layouter runs:
 * their edges from and to the outside end at the group node, the members' offset from it is kept
 * and the members are hidden; afterwards the members follow their group node and the edges get
 * their old ends back.
 */
public class GroupPlacer extends AbstractLayoutStage {

  /**
   * Node map: true for the groups whose members keep their arrangement.
   */
  public static final Object fixedKey = "layout.grouping.GroupPlacer.fixedKey";

  private final Map originalSources = new HashMap();
  private final Map originalTargets = new HashMap();
  private final Map relativePositions = new HashMap();

  public GroupPlacer(Layouter core) {
    super(core);
  }

  /**
   * The grouping steps get this placer and reach its maps through these accessors during one run.
   */
  static Map getOriginalSources(GroupPlacer placer) {
    return placer.originalSources;
  }

  static Map getOriginalTargets(GroupPlacer placer) {
    return placer.originalTargets;
  }

  static Map getRelativePositions(GroupPlacer placer) {
    return placer.relativePositions;
  }

  public void doLayout(GraphModelBase graph) {
    DataMap fixed = graph.getDataMap(fixedKey);
    // Without a fixed map or all three grouping maps, the core runs alone, and nothing is hidden
    // or restored.
    if (fixed == null || !Grouping.appliesTo(graph)) {
      doLayoutCore(graph);
      return;
    }
    Grouping grouping = new Grouping(graph);
    NodeList2 fixedNodes = new NodeList2();
    GroupingStep collect = new FixedGroupStep(this, fixed, fixedNodes, new boolean[] {true}, grouping, graph);
    for (NodeCursorHandle nc = graph.nodes(); nc.ok(); nc.next()) {
      // Only group nodes the collecting step accepts are taken.
      if (grouping.isGroupMember(nc.node()) && collect.accepts(nc.node())) {
        collect.apply(nc.node());
      }
    }
    PathCollector hidden = new PathCollector(graph);
    for (NodeCursorHandle nc = fixedNodes.nodes(); nc.ok(); nc.next()) {
      // getGroupNodes returns members at every depth, not only the direct children.
      for (NodeCursorHandle mc = grouping.getGroupNodes(nc.node()).nodes(); mc.ok(); mc.next()) {
        if (graph.contains(mc.node())) {
          hidden.add(mc.node());
        }
      }
    }
    doLayoutCore(graph);
    // Runs once the core layout is done and before the members are placed.
    hidden.commit();
    GroupingStep place = new GroupPlacementStep(this, graph, grouping);
    for (NodeCursorHandle nc = fixedNodes.nodes(); nc.ok(); nc.next()) {
      if (place.accepts(nc.node())) {
        place.apply(nc.node());
      }
    }
    for (Iterator it = originalTargets.entrySet().iterator(); it.hasNext(); ) {
      Map.Entry entry = (Map.Entry) it.next();
      Edge2 e = (Edge2) entry.getKey();
      // The routed end point is read before the end node is swapped back, then set again after, so
      // the point survives the swap. Targets are restored before sources.
      Point2 p = graph.getEdgeTargetPoint(e);
      graph.setEdgeStartAndEnd(e, e.source(), (NodeHandle) entry.getValue());
      graph.setEdgeTargetPoint(e, p);
    }
    for (Iterator it = originalSources.entrySet().iterator(); it.hasNext(); ) {
      Map.Entry entry = (Map.Entry) it.next();
      Edge2 e = (Edge2) entry.getKey();
      Point2 p = graph.getEdgeSourcePoint(e);
      graph.setEdgeStartAndEnd(e, (NodeHandle) entry.getValue(), e.target());
      graph.setEdgeSourcePoint(e, p);
    }
    // Cleared so the next run starts without entries from this one.
    originalSources.clear();
    originalTargets.clear();
    relativePositions.clear();
  }
}
