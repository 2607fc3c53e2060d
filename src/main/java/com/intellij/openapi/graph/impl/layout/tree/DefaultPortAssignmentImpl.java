/*
 * Adapts a jJ object to the DefaultPortAssignment interface by forwarding each call to it. Port
 * assignment unwraps the graph and node with GraphBase.unwrap first, and the mode, ratio and order
 * settings are read from and written to the delegee.
 */
package com.intellij.openapi.graph.impl.layout.tree;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.tree.DefaultPortAssignment;

import j.q.NU;
import j.q.q.jJ;
import j.t.w;

public class DefaultPortAssignmentImpl extends GraphBase implements DefaultPortAssignment {
  private final jJ _delegee;

  public DefaultPortAssignmentImpl(final jJ delegee) {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public void assignPorts(LayoutGraph _layoutGraph, Node _node) {
    _delegee.j((NU) GraphBase.unwrap(_layoutGraph, NU.class), (w) GraphBase.unwrap(_node, w.class));
  }

  @Override
  public byte getMode() {
    return _delegee.j();
  }

  @Override
  public void setMode(byte _b) {
    // The delegee's j overloads are told apart only by parameter type: byte here, double for the
    // ratio and boolean for the order, so changing a parameter type would reroute the call.
    _delegee.j(_b);
  }

  @Override
  public double getBorderGapToPortGapRatio() {
    return _delegee.j_5();
  }

  @Override
  public void setBorderGapToPortGapRatio(double _v) {
    _delegee.j(_v);
  }

  @Override
  public boolean isReversedPortOrder() {
    return _delegee.j_6();
  }

  @Override
  public void setReversedPortOrder(boolean _b) {
    _delegee.j(_b);
  }
}
