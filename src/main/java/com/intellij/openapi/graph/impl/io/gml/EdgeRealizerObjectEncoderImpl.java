/*
 * Lets a delegate serve as an EdgeRealizerObjectEncoder by passing each encode call straight
 * through.
 */
package com.intellij.openapi.graph.impl.io.gml;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.gml.EdgeRealizerObjectEncoder;
import com.intellij.openapi.graph.io.gml.GMLEncoder;

import j.n.N.H;
import j.n.N.q;

import java.io.IOException;

public class EdgeRealizerObjectEncoderImpl extends GraphBase implements EdgeRealizerObjectEncoder {
  private final q _delegee;

  public EdgeRealizerObjectEncoderImpl(final q delegee) {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public void encode(final Object _object, final GMLEncoder _gMLEncoder) throws IOException {
    // Both arguments are unwrapped before the call, and an IOException from the delegate reaches
    // the caller unchanged.
    _delegee.j(GraphBase.unwrap(_object, Object.class), (H) GraphBase.unwrap(_gMLEncoder, H.class));
  }
}
