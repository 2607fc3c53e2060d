/*
 * Adapts a bend object of type hi to the Bend interface by forwarding each call to the instance
 * given to the constructor. The two object results, an Edge and an EdgeRealizer, go through
 * GraphBase.wrap and are cast to the public type. Coordinates, flags, strings and the Graphics2D
 * pass straight through.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.Bend;
import com.intellij.openapi.graph.view.EdgeRealizer;

import j.Z.hi;

import java.awt.Graphics2D;

public class BendImpl extends GraphBase implements Bend {
  /**
   * Same instance handed to the superclass, kept here typed as hi so calls reach its methods
   * without casts.
   */
  private final hi _delegee;

  public BendImpl(final hi delegee) {
    super(delegee);
    this._delegee = delegee;
  }


  public Edge getEdge() {
    return (Edge) GraphBase.wrap(_delegee.j(), Edge.class);
  }

  public EdgeRealizer getRealizer() {
    return (EdgeRealizer) GraphBase.wrap(_delegee.j_4(), EdgeRealizer.class);
  }

  public void setLocation(double _v, double _v1) {
    _delegee.j(_v, _v1);
    ;
  }

  public void moveBy(double _v, double _v1) {
    _delegee.N(_v, _v1);
    ;
  }

  public double getX() {
    return _delegee.j_5();
  }

  public double getY() {
    return _delegee.N();
  }

  public boolean isSelected() {
    return _delegee.j_6();
  }

  public void setSelected(boolean _b) {
    _delegee.j(_b);
    ;
  }

  public boolean contains(double _v, double _v1) {
    return _delegee.j_8(_v, _v1);
  }

  public boolean isInBox(double _v, double _v1, double _v2, double _v3) {
    return _delegee.j(_v, _v1, _v2, _v3);
  }

  public void paint(Graphics2D _graphics2D) {
    _delegee.j(_graphics2D);
    ;
  }

  public String toString() {
    return _delegee.toString();
  }
}
