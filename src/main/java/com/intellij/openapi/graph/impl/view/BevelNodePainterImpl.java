/*
 * Presents a painter of type qA through the BevelNodePainter interface, passing radius, inset and
 * shadow settings straight to it and returning its values unchanged. Shared painter behaviour
 * comes from AbstractCustomNodePainterImpl, which is constructed with the same instance.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.BevelNodePainter;
import com.intellij.openapi.graph.view.NodeRealizer;

import j.Z.qA;
import j.Z.qP;

import java.awt.Color;

public class BevelNodePainterImpl extends AbstractCustomNodePainterImpl implements BevelNodePainter {
  private final qA _delegee;

  public BevelNodePainterImpl(final qA delegee) {
    super(delegee);
    this._delegee = delegee;
  }


  public double getRadius() {
    return _delegee.j();
  }

  public void setRadius(double _v) {
    _delegee.N(_v);
    ;
  }

  public double getInset() {
    return _delegee.N();
  }

  public void setInset(double _v) {
    _delegee.j(_v);
    ;
  }

  public boolean isDrawShadow() {
    return _delegee.j_10();
  }

  public void setDrawShadow(boolean _b) {
    _delegee.j(_b);
    ;
  }

  public Color getShadowColor() {
    return _delegee.j_12();
  }

  public void setShadowColor(Color _color) {
    _delegee.j_13(_color);
    ;
  }

  /**
   * The public NodeRealizer is unwrapped to qP before the hit test so the delegate gets its own
   * realizer type; the point coordinates pass through as given.
   */
  public boolean contains(NodeRealizer _nodeRealizer, double _v, double _v1) {
    return _delegee.j((qP) GraphBase.unwrap(_nodeRealizer, qP.class), _v, _v1);
  }
}
