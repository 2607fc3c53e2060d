package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.EdgeReversalStage;
import com.intellij.openapi.graph.layout.LayoutStage;
import com.intellij.openapi.graph.layout.tree.DefaultPortAssignment;
import com.intellij.openapi.graph.layout.tree.DelegatingNodePlacer;
import com.intellij.openapi.graph.layout.tree.DoubleLinePlacer;
import com.intellij.openapi.graph.layout.tree.GenericTreeLayouter;
import com.intellij.openapi.graph.layout.tree.GridNodePlacer;
import com.intellij.openapi.graph.layout.tree.NodePlacer;
import j.q.jP;
import j.q.q.i;
import j.q.q.jJ;
import j.q.q.ju;
import j.q.q.v;
import j.q.q.z;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class TreeLayoutersTest {
  @Test
  void treeLayouterTakesItsPlacersPortAssignmentAndStagesThroughTheWrappers() {
    GenericTreeLayouter tree = (GenericTreeLayouter)GraphBase.wrap(new ju(), GenericTreeLayouter.class);
    v grid = new v();
    i doubleLine = new i();
    DelegatingNodePlacer delegating = (DelegatingNodePlacer)GraphBase.wrap(new z(grid, doubleLine), NodePlacer.class);
    assertInstanceOf(GridNodePlacer.class, delegating.getPlacerUpperLeft());
    assertInstanceOf(DoubleLinePlacer.class, delegating.getPlacerLowerRight());
    tree.setDefaultNodePlacer(delegating);
    tree.setDefaultLeafPlacer(delegating.getPlacerUpperLeft());
    assertEquals(delegating, tree.getDefaultNodePlacer());
    assertSame(grid, GraphBase.unwrap(tree.getDefaultLeafPlacer(), Object.class));

    DefaultPortAssignment ports = (DefaultPortAssignment)GraphBase.wrap(new jJ(), DefaultPortAssignment.class);
    tree.setDefaultPortAssignment(ports);
    assertEquals(ports, tree.getDefaultPortAssignment());

    LayoutStage reversal = (EdgeReversalStage)GraphBase.wrap(new jP(), EdgeReversalStage.class);
    tree.setSelfLoopLayouter(reversal);
    tree.setSelfLoopLayouterEnabled(false);
    assertEquals(reversal, tree.getSelfLoopLayouter());
    assertFalse(tree.isSelfLoopLayouterEnabled());
  }
}
