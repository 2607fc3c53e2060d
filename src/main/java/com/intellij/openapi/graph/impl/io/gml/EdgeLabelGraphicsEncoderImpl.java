/*
 * Adapts a delegate encoder to EdgeLabelGraphicsEncoder, building on LabelGraphicsEncoderImpl,
 * which receives the same delegate.
 */
package com.intellij.openapi.graph.impl.io.gml;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.gml.EdgeLabelGraphicsEncoder;
import com.intellij.openapi.graph.io.gml.GMLEncoder;

import j.n.N.H;
import j.n.N.m;

import java.io.IOException;

public class EdgeLabelGraphicsEncoderImpl extends LabelGraphicsEncoderImpl implements EdgeLabelGraphicsEncoder {
  private final m _delegee;

  public EdgeLabelGraphicsEncoderImpl(final m delegee) {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public void encode(final Object _object, final GMLEncoder _gMLEncoder) throws IOException {
    // The object is unwrapped as a plain Object and the encoder as H. Any IOException from the
    // delegate propagates to the caller.
    _delegee.j(GraphBase.unwrap(_object, Object.class), (H) GraphBase.unwrap(_gMLEncoder, H.class));
  }
}
