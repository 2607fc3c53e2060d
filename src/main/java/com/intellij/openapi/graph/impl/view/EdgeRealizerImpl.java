/*
 * Maps edge realizer operations onto a library realizer: API realizers, bends and labels are
 * unwrapped to their library peers, the delegee is called, and library results are wrapped back
 * into API types. No state is kept here beyond the delegee, so every change lands on it directly.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.Bend;
import com.intellij.openapi.graph.view.EdgeLabel;
import com.intellij.openapi.graph.view.EdgeRealizer;

import j.Z.EdgeLabelHandle;
import j.Z.hi;
import j.Z.qZ;

import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Adapter over an edge realizer delegee of type qZ, the base of the edge realizer adapters.
 */
public class EdgeRealizerImpl extends GraphBase implements EdgeRealizer {
  private final qZ _delegee;

  public EdgeRealizerImpl(final qZ delegee) {
    super(delegee);
    this._delegee = delegee;
  }

  public EdgeRealizer createCopy(EdgeRealizer _edgeRealizer) {
    // The given realizer is unwrapped to qZ and passed to the delegee's createCopy, and that
    // result is wrapped back as an EdgeRealizer.
    return (EdgeRealizer) GraphBase.wrap(_delegee.createCopy((qZ) GraphBase.unwrap(_edgeRealizer, qZ.class)), EdgeRealizer.class);
  }

  public Bend createBend(double _v, double _v1, Bend _bend, int _i) {
    // Several API methods map onto overloads of j on the delegee, which differ only in parameter
    // types; coordinates and the int are passed unchanged and the reference bend is unwrapped to
    // hi.
    return (Bend) GraphBase.wrap(_delegee.j(_v, _v1, (hi) GraphBase.unwrap(_bend, hi.class), _i), Bend.class);
  }

  public void reInsertBend(Bend _bend, Bend _bend1, int _i) {
    _delegee.j((hi) GraphBase.unwrap(_bend, hi.class), (hi) GraphBase.unwrap(_bend1, hi.class), _i);
  }

  public Bend insertBend(double _v, double _v1) {
    return (Bend) GraphBase.wrap(_delegee.j_11(_v, _v1), Bend.class);
  }

  public boolean contains(double _v, double _v1) {
    return _delegee.j_31(_v, _v1);
  }

  public Bend removeBend(Bend _bend) {
    return (Bend) GraphBase.wrap(_delegee.j_12((hi) GraphBase.unwrap(_bend, hi.class)), Bend.class);
  }

  public void calcUnionRect(Rectangle2D _rectangle2D) {
    _delegee.j_33(_rectangle2D);
  }

  public boolean intersects(Rectangle2D _rectangle2D) {
    return _delegee.j(_rectangle2D);
  }

  public void write(ObjectOutputStream _objectOutputStream) throws IOException {
    // The streams go straight to the delegee, and any IOException or ClassNotFoundException it
    // throws reaches the caller unchanged.
    _delegee.j(_objectOutputStream);
  }

  public void read(ObjectInputStream _objectInputStream) throws IOException,
                                                                ClassNotFoundException {
    _delegee.n(_objectInputStream);
  }

  public void clearBends() {
    _delegee.clearBends();
  }

  public void addLabel(EdgeLabel label) {
    // Labels are handed to the delegee as their EdgeLabelHandle peers; getLabel wraps the handle
    // the delegee returns back into an EdgeLabel.
    _delegee.addLabel((EdgeLabelHandle) GraphBase.unwrap(label, EdgeLabelHandle.class));
  }

  public void removeLabel(EdgeLabel label) {
    _delegee.removeLabel((EdgeLabelHandle) GraphBase.unwrap(label, EdgeLabelHandle.class));
  }

  public int labelCount() {
    return _delegee.labelCount();
  }

  public EdgeLabel getLabel(int index) {
    return (EdgeLabel) GraphBase.wrap(_delegee.getLabel(index), EdgeLabel.class);
  }
}
