/*
 * Exposes a list of type N0 as a BendList. List behaviour comes from YListImpl, which receives the
 * same instance, and the two bend accessors wrap the delegate's results into Bend and BendCursor.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.impl.base.YListImpl;
import com.intellij.openapi.graph.view.Bend;
import com.intellij.openapi.graph.view.BendCursor;
import com.intellij.openapi.graph.view.BendList;

import j.Z.N0;

public class BendListImpl extends YListImpl implements BendList {
  private final N0 _delegee;

  public BendListImpl(final N0 delegee) {
    super(delegee);
    this._delegee = delegee;
  }


  public Bend firstBend() {
    return (Bend) GraphBase.wrap(_delegee.j_12(), Bend.class);
  }

  public BendCursor bends() {
    return (BendCursor) GraphBase.wrap(_delegee.j_13(), BendCursor.class);
  }
}
