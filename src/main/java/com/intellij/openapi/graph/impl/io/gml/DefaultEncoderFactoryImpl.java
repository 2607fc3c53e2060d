/*
 * Builds GML object encoders by forwarding each request to a delegate factory. Encoder arguments
 * are unwrapped to the delegate's U type, and each delegate result is wrapped back as an
 * ObjectEncoder. Apart from the delegate, nothing is stored.
 */
package com.intellij.openapi.graph.impl.io.gml;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.gml.DefaultEncoderFactory;
import com.intellij.openapi.graph.io.gml.ObjectEncoder;

import j.n.N.N_2;
import j.n.N.U;

public class DefaultEncoderFactoryImpl extends GraphBase implements DefaultEncoderFactory {
  private final N_2 _delegee;

  public DefaultEncoderFactoryImpl(final N_2 delegee) {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public ObjectEncoder createEdgeEncoder(final ObjectEncoder _objectEncoder) {
    // Calls the one-argument overload j(U), while createGMLEncoder calls the no-argument j(), so
    // the argument count alone picks the method.
    return (ObjectEncoder) GraphBase.wrap(_delegee.j((U) GraphBase.unwrap(_objectEncoder, U.class)), ObjectEncoder.class);
  }

  @Override
  public ObjectEncoder createGMLEncoder() {
    return (ObjectEncoder) GraphBase.wrap(_delegee.j(), ObjectEncoder.class);
  }

  @Override
  public ObjectEncoder createGraphEncoder(final ObjectEncoder _objectEncoder) {
    return (ObjectEncoder) GraphBase.wrap(_delegee.N((U) GraphBase.unwrap(_objectEncoder, U.class)), ObjectEncoder.class);
  }

  @Override
  public ObjectEncoder createNodeEncoder(final ObjectEncoder _objectEncoder) {
    return (ObjectEncoder) GraphBase.wrap(_delegee.t((U) GraphBase.unwrap(_objectEncoder, U.class)), ObjectEncoder.class);
  }
}
