/*
 * Derives port constraints from an existing sketch of a LayoutGraph: one constraint for one edge
 * end, or constraints filled into EdgeMaps for the source and target ends.
 */
package com.intellij.openapi.graph.layout;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeCursor;
import com.intellij.openapi.graph.base.EdgeMap;

public interface PortConstraintConfigurator
{
  PortConstraint createPortConstraintFromSketch(LayoutGraph layoutGraph, Edge edge, boolean atSourcePort, boolean considerSelection);
  void createPortConstraintsFromSketch(LayoutGraph layoutGraph, EdgeMap portConstraintsAtSource, EdgeMap portConstraintsAtTarget);
  /**
   * This overload takes an EdgeCursor of edges and a boolean for each end beside its map.
   */
  void createPortConstraintsFromSketch(LayoutGraph layoutGraph, EdgeCursor edges, EdgeMap portConstraintsAtSource, boolean considerPortsAtSource, EdgeMap portConstraintsAtTarget, boolean considerPortsAtTarget);
}
