/*
 * Tests that layouters chain their stages in order on a one-edge graph, using the removal of
 * collinear bends as the visible effect. The fields build a two-node `NU` graph with an edge from
 * a to b, and wrap the graph as LayoutGraph and the edge's layout as EdgeLayout. route sets the
 * edge's path, and bends prints the bend points that remain.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.geom.YPoint;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.BufferedLayouter;
import com.intellij.openapi.graph.layout.CompositeLayoutStage;
import com.intellij.openapi.graph.layout.EdgeLayout;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.RemoveColinearBendsStage;
import com.intellij.openapi.graph.layout.SequentialLayouter;
import graphlib.base.EdgeHandle;
import graphlib.base.NodeHandle;
import j.N.w;
import j.q.NU;
import j.q.Nv;
import j.q.j4;
import j.q.jX;
import j.q.jh;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class LayoutStagesTest {
  private final NU graph = new NU();
  private final NodeHandle a = graph.createNode(), b = graph.createNode();
  private final EdgeHandle edge = graph.createEdge(a, b);
  private final LayoutGraph layoutGraph = (LayoutGraph)GraphBase.wrap(graph, LayoutGraph.class);
  private final EdgeLayout path = (EdgeLayout)GraphBase.wrap(graph.getEdgeLayout(edge), EdgeLayout.class);

  /** Sets the edge's path: source, bends, target. */
  private void route(double... xy) {
    path.setSourcePoint(point(xy[0], xy[1]));
    // Clearing first keeps bends from an earlier route from piling up.
    path.clearPoints();
    for (int i = 2; i < xy.length - 2; i += 2) path.addPoint(xy[i], xy[i + 1]);
    path.setTargetPoint(point(xy[xy.length - 2], xy[xy.length - 1]));
  }

  private static YPoint point(double x, double y) {
    return (YPoint)GraphBase.wrap(new w(x, y), YPoint.class);
  }

  private String bends() {
    StringBuilder s = new StringBuilder();
    // Prints bends only, each as "x,y" separated by spaces, without the source or target.
    for (int i = 0; i < path.pointCount(); i++) s.append(path.getPoint(i).getX()).append(',').append(path.getPoint(i).getY()).append(' ');
    return s.toString().trim();
  }

  @Test
  void sequentialAndCompositeLayoutersRunTheirStagesInOrder() {
    RemoveColinearBendsStage removeBends = (RemoveColinearBendsStage)GraphBase.wrap(new jX(), RemoveColinearBendsStage.class);
    SequentialLayouter sequence = (SequentialLayouter)GraphBase.wrap(new Nv(), SequentialLayouter.class);
    sequence.appendLayouter(removeBends);
    // getLayouters reports the unwrapped library stage, not its wrapper.
    assertEquals(List.of(GraphBase.unwrap(removeBends, Object.class)), sequence.getLayouters());
    // The path runs source (0,0), bends (5,0), (10,0), (10,5), target (20,5). Bend (5,0) lies on
    // the straight run from (0,0) to (10,0), so only the corners (10,0) and (10,5) are left.
    route(0, 0, 5, 0, 10, 0, 10, 5, 20, 5);
    assertTrue(sequence.canLayout(layoutGraph));
    sequence.doLayout(layoutGraph);
    assertEquals("10.0,0.0 10.0,5.0", bends());

    CompositeLayoutStage composite = (CompositeLayoutStage)GraphBase.wrap(new jh(), CompositeLayoutStage.class);
    RemoveColinearBendsStage first = (RemoveColinearBendsStage)GraphBase.wrap(new jX(), RemoveColinearBendsStage.class);
    composite.appendStage(first);
    composite.setCoreLayouter(sequence);
    BufferedLayouter buffered = (BufferedLayouter)GraphBase.wrap(new j4(), BufferedLayouter.class);
    buffered.setCoreLayouter(composite);
    // The path runs source (0,0), bends (0,5), (0,10), (5,10), (10,10), target (20,10). Bend (0,5)
    // lies on the vertical run, and (5,10) and (10,10) lie on the horizontal one, so only the
    // corner (0,10) is left.
    route(0, 0, 0, 5, 0, 10, 5, 10, 10, 10, 20, 10);
    // The layout runs through the buffered layouter into the composite, whose appended stage first
    // and core sequence both remove collinear bends.
    buffered.doLayout(layoutGraph);
    assertEquals("0.0,10.0", bends());
    // After first is appended and the core is set, first's core layouter is sequence, so the stage
    // hands on to it.
    assertEquals(sequence, first.getCoreLayouter());
  }
}
