/*
 * Presents a delegate as a NodeRealizerObjectEncoder by passing each encode call through.
 */
package com.intellij.openapi.graph.impl.io.gml;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.gml.GMLEncoder;
import com.intellij.openapi.graph.io.gml.NodeRealizerObjectEncoder;

import j.n.N.H;
import j.n.N.M;

import java.io.IOException;

public class NodeRealizerObjectEncoderImpl extends GraphBase implements NodeRealizerObjectEncoder {
  private final M _delegee;

  public NodeRealizerObjectEncoderImpl(final M delegee) {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public void encode(final Object _object, final GMLEncoder _gMLEncoder) throws IOException {
    // The object and the GMLEncoder are unwrapped before the call, and any IOException from the
    // delegate is not caught here.
    _delegee.j(GraphBase.unwrap(_object, Object.class), (H) GraphBase.unwrap(_gMLEncoder, H.class));
  }
}
