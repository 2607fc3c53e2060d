/*
 * Adapts a delegate to NodeLabelGraphicsEncoder, extending LabelGraphicsEncoderImpl, which is
 * given the same delegate.
 */
package com.intellij.openapi.graph.impl.io.gml;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.gml.GMLEncoder;
import com.intellij.openapi.graph.io.gml.NodeLabelGraphicsEncoder;

import j.n.N.H;
import j.n.N.T;

import java.io.IOException;

public class NodeLabelGraphicsEncoderImpl extends LabelGraphicsEncoderImpl implements NodeLabelGraphicsEncoder {
  private final T _delegee;

  public NodeLabelGraphicsEncoderImpl(final T delegee) {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public void encode(final Object _object, final GMLEncoder _gMLEncoder) throws IOException {
    // Both arguments are unwrapped first, and the delegate's IOException passes straight to the
    // caller.
    _delegee.j(GraphBase.unwrap(_object, Object.class), (H) GraphBase.unwrap(_gMLEncoder, H.class));
  }
}
