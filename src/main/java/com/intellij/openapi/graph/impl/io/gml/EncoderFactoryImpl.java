/*
 * Produces ObjectEncoder instances through a delegate factory. Child encoders given to the graph,
 * node and edge factories are unwrapped to U, and every delegate result is wrapped back. Nothing
 * beyond the delegate is stored.
 */
package com.intellij.openapi.graph.impl.io.gml;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.gml.EncoderFactory;
import com.intellij.openapi.graph.io.gml.ObjectEncoder;

import j.n.N.U;
import j.n.N.n;

public class EncoderFactoryImpl extends GraphBase implements EncoderFactory {
  private final n _delegee;

  public EncoderFactoryImpl(final n delegee) {
    super(delegee);
    _delegee = delegee;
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

  @Override
  public ObjectEncoder createEdgeEncoder(final ObjectEncoder _objectEncoder) {
    // Shares the name j with createGMLEncoder, and the single U argument selects this overload
    // over the no-argument one.
    return (ObjectEncoder) GraphBase.wrap(_delegee.j((U) GraphBase.unwrap(_objectEncoder, U.class)), ObjectEncoder.class);
  }
}
