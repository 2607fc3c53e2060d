/*
 * Creates ObjectEncoder instances by forwarding to a delegate factory. Besides the GML, graph,
 * node and edge encoders, it adds an inter-edge encoder. Encoder arguments are unwrapped to U and
 * results are wrapped back as ObjectEncoder.
 */
package com.intellij.openapi.graph.impl.io.gml;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.gml.HierarchicGraphEncoderFactory;
import com.intellij.openapi.graph.io.gml.ObjectEncoder;

import j.n.N.U;
import j.n.N.j_2;

public class HierarchicGraphEncoderFactoryImpl extends GraphBase implements HierarchicGraphEncoderFactory {
  private final j_2 _delegee;

  public HierarchicGraphEncoderFactoryImpl(final j_2 delegee) {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public ObjectEncoder createEdgeEncoder(final ObjectEncoder _objectEncoder) {
    return (ObjectEncoder) GraphBase.wrap(_delegee.j((U) GraphBase.unwrap(_objectEncoder, U.class)), ObjectEncoder.class);
  }

  @Override
  public ObjectEncoder createGMLEncoder() {
    // The no-argument j() is a separate overload from the j(U) used by createEdgeEncoder, and the
    // argument count decides which one runs.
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
  public ObjectEncoder createInterEdgeEncoder(final ObjectEncoder _objectEncoder) {
    // The other four methods call j, N and t just as the plain encoder factories in this package
    // do, but this one calls q.
    return (ObjectEncoder) GraphBase.wrap(_delegee.q((U) GraphBase.unwrap(_objectEncoder, U.class)), ObjectEncoder.class);
  }
}
