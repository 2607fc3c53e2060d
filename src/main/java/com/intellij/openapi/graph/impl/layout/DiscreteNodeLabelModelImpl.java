/*
 * Adapts a delegate object to the DiscreteNodeLabelModel interface, with one delegate call per
 * method. Interface-typed arguments are converted to the delegate's own types through
 * GraphBase.unwrap, and results are converted back through GraphBase.wrap. The class keeps no
 * state beyond the delegate reference, so every read and write, such as the distance, acts on that
 * one delegate.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.base.YList;
import com.intellij.openapi.graph.geom.OrientedRectangle;
import com.intellij.openapi.graph.geom.YDimension;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.DiscreteNodeLabelModel;
import com.intellij.openapi.graph.layout.NodeLabelLayout;
import com.intellij.openapi.graph.layout.NodeLayout;

import j.N.d;
import j.N.m;
import j.q.C;
import j.q.NB;
import j.q.NW;

public class DiscreteNodeLabelModelImpl extends GraphBase implements DiscreteNodeLabelModel {
  /**
   * Held with the delegate's concrete type so calls resolve without casts; the same object is also
   * passed to GraphBase in the constructor.
   */
  private final NW _delegee;

  public DiscreteNodeLabelModelImpl(final NW delegee) {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public int getCandidateMask() {
    return _delegee.j();
  }

  @Override
  public double getDistance() {
    return _delegee.j_5();
  }

  @Override
  public void setDistance(double _v) {
    _delegee.j(_v);
  }

  @Override
  public Object getDefaultParameter() {
    return GraphBase.wrap(_delegee.j_4(), Object.class);
  }

  @Override
  public boolean isParameterValid(Object _o) {
    // The answer comes entirely from the delegate's boolean-returning overload; the argument is
    // only unwrapped as a plain Object, never inspected here.
    return _delegee.j(GraphBase.unwrap(_o, Object.class));
  }

  @Override
  public OrientedRectangle getLabelPlacement(YDimension _yDimension, NodeLayout _nodeLayout, Object _o) {
    // Arguments keep their order (size, node layout, parameter), and each is unwrapped to the type
    // that overload expects. The cast to OrientedRectangle holds because wrap is asked for that
    // class.
    return ( OrientedRectangle ) GraphBase.wrap(_delegee.j(( m ) GraphBase.unwrap(_yDimension, m.class), ( NB ) GraphBase.unwrap(_nodeLayout, NB.class), GraphBase.unwrap(_o, Object.class)), OrientedRectangle.class);
  }

  @Override
  public YList getLabelCandidates(NodeLabelLayout _nodeLabelLayout, NodeLayout _nodeLayout) {
    return ( YList ) GraphBase.wrap(_delegee.j(( C ) GraphBase.unwrap(_nodeLabelLayout, C.class), ( NB ) GraphBase.unwrap(_nodeLayout, NB.class)), YList.class);
  }

  @Override
  public Object createModelParameter(OrientedRectangle _orientedRectangle, NodeLayout _nodeLayout) {
    return GraphBase.wrap(_delegee.j(( d ) GraphBase.unwrap(_orientedRectangle, d.class), ( NB ) GraphBase.unwrap(_nodeLayout, NB.class)), Object.class);
  }
}
