/*
 * Adapts a delegate encoder to EdgeObjectEncoder. encode is forwarded to the delegate, and the
 * label and realizer sub-encoders are read and replaced on the delegate, so the delegate holds
 * that state and this wrapper holds none.
 */
package com.intellij.openapi.graph.impl.io.gml;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.gml.EdgeObjectEncoder;
import com.intellij.openapi.graph.io.gml.GMLEncoder;
import com.intellij.openapi.graph.io.gml.ObjectEncoder;

import j.n.N.H;
import j.n.N.U;
import j.n.N.b;

import java.io.IOException;

public class EdgeObjectEncoderImpl extends GraphBase implements EdgeObjectEncoder {
  private final b _delegee;

  public EdgeObjectEncoderImpl(final b delegee) {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public void encode(final Object _object, final GMLEncoder _gMLEncoder) throws IOException {
    _delegee.j(GraphBase.unwrap(_object, Object.class), (H) GraphBase.unwrap(_gMLEncoder, H.class));
  }

  @Override
  public ObjectEncoder getLabelEncoder() {
    // The getter and setter pairs use different delegate names. The label encoder is read with j()
    // but set with N(U), and the realizer encoder is read with N() but set with j(U).
    return (ObjectEncoder) GraphBase.wrap(_delegee.j(), ObjectEncoder.class);
  }

  @Override
  public void setLabelEncoder(final ObjectEncoder _objectEncoder) {
    _delegee.N((U) GraphBase.unwrap(_objectEncoder, U.class));
  }

  @Override
  public ObjectEncoder getRealizerEncoder() {
    return (ObjectEncoder) GraphBase.wrap(_delegee.N(), ObjectEncoder.class);
  }

  @Override
  public void setRealizerEncoder(final ObjectEncoder _objectEncoder) {
    _delegee.j((U) GraphBase.unwrap(_objectEncoder, U.class));
  }
}
