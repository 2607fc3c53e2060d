/*
 * Derives port constraints for edges from a graph's current drawing. Each method unwraps the
 * graph, the edges and the edge maps before calling the delegate. The first returns one wrapped
 * constraint for one edge end, and the other two fill the given source and target maps for all
 * edges or for a chosen set of edges.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeCursor;
import com.intellij.openapi.graph.base.EdgeMap;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.PortConstraint;
import com.intellij.openapi.graph.layout.PortConstraintConfigurator;

import j.q.NU;
import j.q.jg;
import j.t.c;
import j.t.j_2;
import j.t.p;

public class PortConstraintConfiguratorImpl extends GraphBase implements PortConstraintConfigurator
{
  private final jg _delegee;

  public PortConstraintConfiguratorImpl(final jg delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }

  public PortConstraint createPortConstraintFromSketch(final LayoutGraph layoutGraph, final Edge edge, final boolean atSourcePort, final boolean considerSelection)
  {
    // atSourcePort and considerSelection are forwarded in this order; the result is wrapped as a
    // PortConstraint.
    return (PortConstraint) GraphBase.wrap(_delegee.j((NU) GraphBase.unwrap(layoutGraph, NU.class), (c) GraphBase.unwrap(edge, c.class), atSourcePort, considerSelection), PortConstraint.class);
  }

  public void createPortConstraintsFromSketch(final LayoutGraph layoutGraph, final EdgeMap portConstraintsAtSource, final EdgeMap portConstraintsAtTarget)
  {
    // Both edge maps are unwrapped to the delegate's map type; the source map comes before the
    // target map.
    _delegee.j((NU) GraphBase.unwrap(layoutGraph, NU.class), (p) GraphBase.unwrap(portConstraintsAtSource, p.class), (p) GraphBase.unwrap(portConstraintsAtTarget, p.class));
  }

  public void createPortConstraintsFromSketch(final LayoutGraph layoutGraph, final EdgeCursor edges, final EdgeMap portConstraintsAtSource, final boolean considerPortsAtSource, final EdgeMap portConstraintsAtTarget, final boolean considerPortsAtTarget)
  {
    // Each map is followed by its own consider flag, so the argument order pairs source map with
    // source flag and target map with target flag.
    _delegee.j((NU) GraphBase.unwrap(layoutGraph, NU.class), (j_2) GraphBase.unwrap(edges, j_2.class), (p) GraphBase.unwrap(portConstraintsAtSource, p.class), considerPortsAtSource, (p) GraphBase.unwrap(portConstraintsAtTarget, p.class), considerPortsAtTarget);
  }
}
