/*
 * Adapts a delegate node encoder. encode is forwarded, and the label and realizer sub-encoders are
 * stored on the delegate and read or replaced through it, so this wrapper holds no state.
 */
package com.intellij.openapi.graph.impl.io.gml;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.gml.GMLEncoder;
import com.intellij.openapi.graph.io.gml.NodeObjectEncoder;
import com.intellij.openapi.graph.io.gml.ObjectEncoder;

import j.n.N.F;
import j.n.N.H;
import j.n.N.U;

import java.io.IOException;

public class NodeObjectEncoderImpl extends GraphBase implements NodeObjectEncoder {
  private final F _delegee;

  public NodeObjectEncoderImpl(final F delegee) {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public void encode(final Object _object, final GMLEncoder _gMLEncoder) throws IOException {
    _delegee.j(GraphBase.unwrap(_object, Object.class), (H) GraphBase.unwrap(_gMLEncoder, H.class));
  }

  @Override
  public ObjectEncoder getLabelEncoder() {
    // The pairs are crossed on the delegate. The label encoder is read by j() and set by N(U), and
    // the realizer encoder is read by N() and set by j(U).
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
