/*
 * Adapts a delegate to GraphObjectEncoder. encode is forwarded, and the node and edge sub-encoders
 * live on the delegate and are read and replaced through it, so this wrapper keeps no state of its
 * own.
 */
package com.intellij.openapi.graph.impl.io.gml;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.gml.GMLEncoder;
import com.intellij.openapi.graph.io.gml.GraphObjectEncoder;
import com.intellij.openapi.graph.io.gml.ObjectEncoder;

import j.n.N.H;
import j.n.N.U;
import j.n.N.f;

import java.io.IOException;

public class GraphObjectEncoderImpl extends GraphBase implements GraphObjectEncoder {
  private final f _delegee;

  public GraphObjectEncoderImpl(final f delegee) {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public void encode(final Object _object, final GMLEncoder _gMLEncoder) throws IOException {
    _delegee.j(GraphBase.unwrap(_object, Object.class), (H) GraphBase.unwrap(_gMLEncoder, H.class));
  }

  @Override
  public ObjectEncoder getEdgeEncoder() {
    // Getters and setters are crossed on the delegate. The edge encoder is read by j() and set by
    // N(U), and the node encoder is read by N() and set by j(U).
    return (ObjectEncoder) GraphBase.wrap(_delegee.j(), ObjectEncoder.class);
  }

  @Override
  public void setEdgeEncoder(final ObjectEncoder _objectEncoder) {
    _delegee.N((U) GraphBase.unwrap(_objectEncoder, U.class));
  }

  @Override
  public ObjectEncoder getNodeEncoder() {
    return (ObjectEncoder) GraphBase.wrap(_delegee.N(), ObjectEncoder.class);
  }

  @Override
  public void setNodeEncoder(final ObjectEncoder _objectEncoder) {
    _delegee.j((U) GraphBase.unwrap(_objectEncoder, U.class));
  }
}
