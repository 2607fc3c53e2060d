/*
 * Adapts a delegate to the mutable EdgeLabelLayoutImpl interface. On top of what
 * LabelLayoutImplImpl provides, it adds the edge label model and two forms of preferred placement:
 * a raw byte and a descriptor object. Every call goes straight to the delegate, with GraphBase
 * wrap and unwrap at the boundary.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.EdgeLabelModel;
import com.intellij.openapi.graph.layout.PreferredPlacementDescriptor;

import j.q.A;
import j.q.E;
import j.q.w;

public class EdgeLabelLayoutImplImpl extends LabelLayoutImplImpl implements com.intellij.openapi.graph.layout.EdgeLabelLayoutImpl {
  private final A _delegee;

  public EdgeLabelLayoutImplImpl(final A delegee) {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public EdgeLabelModel getLabelModel() {
    return ( EdgeLabelModel ) GraphBase.wrap(_delegee.j_10(), EdgeLabelModel.class);
  }

  @Override
  public void setEdgeLabelModel(EdgeLabelModel _edgeLabelModel) {
    // The three setters all call overloads named j, chosen only by argument type (model, byte,
    // descriptor), so changing a parameter type would silently route to another overload.
    _delegee.j(( w ) GraphBase.unwrap(_edgeLabelModel, w.class));
  }

  @Override
  public void setPreferredPlacement(byte _b) {
    _delegee.j(_b);
  }

  @Override
  public byte getPreferredPlacement() {
    return _delegee.j_4();
  }

  @Override
  public void setPreferredPlacementDescriptor(PreferredPlacementDescriptor _preferredPlacementDescriptor) {
    _delegee.j(( E ) GraphBase.unwrap(_preferredPlacementDescriptor, E.class));
  }

  @Override
  public PreferredPlacementDescriptor getPreferredPlacementDescriptor() {
    return ( PreferredPlacementDescriptor ) GraphBase.wrap(_delegee.j_6(), PreferredPlacementDescriptor.class);
  }
}
