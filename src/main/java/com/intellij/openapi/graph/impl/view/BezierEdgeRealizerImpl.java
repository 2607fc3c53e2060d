/*
 * Puts the BezierEdgeRealizer interface over a realizer of type qY. Each call converts public
 * arguments to the delegate's types with GraphBase.unwrap, forwards the call, and converts graph
 * objects in the result back with GraphBase.wrap. Rectangles, coordinates and object streams pass
 * unchanged. Base edge realizer behaviour is inherited from EdgeRealizerImpl, built on the same
 * instance.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.Bend;
import com.intellij.openapi.graph.view.BezierEdgeRealizer;
import com.intellij.openapi.graph.view.EdgeRealizer;

import j.Z.hi;
import j.Z.qY;
import j.Z.qZ;

import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class BezierEdgeRealizerImpl extends EdgeRealizerImpl implements BezierEdgeRealizer {
  private final qY _delegee;

  public BezierEdgeRealizerImpl(final qY delegee) {
    super(delegee);
    this._delegee = delegee;
  }


  /**
   * The source realizer is unwrapped to qZ and the copy the delegate returns is wrapped as an
   * EdgeRealizer, so callers only ever see the public type.
   */
  public EdgeRealizer createCopy(EdgeRealizer _edgeRealizer) {
    return (EdgeRealizer) GraphBase.wrap(_delegee.createCopy((qZ) GraphBase.unwrap(_edgeRealizer, qZ.class)), EdgeRealizer.class);
  }

  /**
   * Both bends cross the boundary: the reference bend is unwrapped to hi and the new bend is
   * wrapped back to Bend. The coordinates and the int are forwarded as they are.
   */
  public Bend createBend(double _v, double _v1, Bend _bend, int _i) {
    return (Bend) GraphBase.wrap(_delegee.j(_v, _v1, (hi) GraphBase.unwrap(_bend, hi.class), _i), Bend.class);
  }

  public void reInsertBend(Bend _bend, Bend _bend1, int _i) {
    _delegee.j((hi) GraphBase.unwrap(_bend, hi.class), (hi) GraphBase.unwrap(_bend1, hi.class), _i);
    ;
  }

  public Bend insertBend(double _v, double _v1) {
    return (Bend) GraphBase.wrap(_delegee.j_11(_v, _v1), Bend.class);
  }

  public boolean contains(double _v, double _v1) {
    return _delegee.j_31(_v, _v1);
  }

  /**
   * The bend to remove is unwrapped to hi, and whatever the delegate returns is wrapped back to a
   * Bend.
   */
  public Bend removeBend(Bend _bend) {
    return (Bend) GraphBase.wrap(_delegee.j_12((hi) GraphBase.unwrap(_bend, hi.class)), Bend.class);
  }

  public void calcUnionRect(Rectangle2D _rectangle2D) {
    _delegee.j_33(_rectangle2D);
    ;
  }

  public boolean intersects(Rectangle2D _rectangle2D) {
    return _delegee.j(_rectangle2D);
  }

  public void write(ObjectOutputStream _objectOutputStream) throws IOException {
    _delegee.j(_objectOutputStream);
    ;
  }

  public void read(ObjectInputStream _objectInputStream) throws IOException,
                                                                ClassNotFoundException {
    _delegee.n(_objectInputStream);
    ;
  }
}
