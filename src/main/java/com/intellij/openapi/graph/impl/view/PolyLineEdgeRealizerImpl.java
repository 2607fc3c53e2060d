/*
 * Applies line type, line colour and arrow settings from the API edge realizer to its qo delegee.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.Arrow;
import com.intellij.openapi.graph.view.LineType;
import com.intellij.openapi.graph.view.PolyLineEdgeRealizer;

import java.awt.Color;

import j.Z.qo;

public class PolyLineEdgeRealizerImpl extends EdgeRealizerImpl implements PolyLineEdgeRealizer {
  private final qo _delegee;

  public PolyLineEdgeRealizerImpl(final qo delegee) {
    super(delegee);
    this._delegee = delegee;
  }

  /**
   * Line type and arrow are API objects, so each is unwrapped through GraphBase before it reaches
   * qo; the colour is a plain AWT value and passes as is.
   */
  public void setLineType(LineType _lineType) {
    _delegee.setLineType(GraphBase.unwrap(_lineType, Object.class));
  }

  public void setLineColor(Color _color) {
    _delegee.setLineColor(_color);
  }

  public void setArrow(Arrow _arrow) {
    _delegee.setArrow(GraphBase.unwrap(_arrow, Object.class));
  }
}
