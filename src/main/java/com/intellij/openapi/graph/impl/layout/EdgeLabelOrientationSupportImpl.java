/*
 * Routes label orientation calls, for a whole graph or for a single label, to a delegate, and
 * returns nothing. Before each call the Graph, LabelLayoutData and Direction arguments are
 * unwrapped to the delegate's types. Nothing is stored here; any change made by these calls lives
 * in the delegate and the objects passed in.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.Direction;
import com.intellij.openapi.graph.layout.EdgeLabelOrientationSupport;
import com.intellij.openapi.graph.layout.LabelLayoutData;

import j.q.Y;
import j.q.j7;
import j.q.jx;
import j.t.U;

public class EdgeLabelOrientationSupportImpl extends GraphBase implements EdgeLabelOrientationSupport {
  private final j7 _delegee;

  public EdgeLabelOrientationSupportImpl(final j7 delegee) {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public void replaceAmbiguousLabelDescriptors(Graph _graph) {
    _delegee.j_6(( U ) GraphBase.unwrap(_graph, U.class));
  }

  @Override
  public void resetAmbiguousLabelDescriptors(Graph _graph) {
    _delegee.N(( U ) GraphBase.unwrap(_graph, U.class));
  }

  @Override
  public void preProcessLabel(Graph _graph, LabelLayoutData _labelLayoutData, Direction _direction) {
    _delegee.j(( U ) GraphBase.unwrap(_graph, U.class), ( Y ) GraphBase.unwrap(_labelLayoutData, Y.class), ( jx ) GraphBase.unwrap(_direction, jx.class));
  }

  @Override
  public void postProcessLabel(Graph _graph, LabelLayoutData _labelLayoutData) {
    // Differs from the preProcessLabel call only by lacking the Direction argument, and that
    // missing argument is what selects this two-argument overload.
    _delegee.j(( U ) GraphBase.unwrap(_graph, U.class), ( Y ) GraphBase.unwrap(_labelLayoutData, Y.class));
  }
}
