/*
 * Lets a delegate serve as a HierarchyEdgeObjectEncoder by forwarding encode to it.
 */
package com.intellij.openapi.graph.impl.io.gml;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.gml.GMLEncoder;
import com.intellij.openapi.graph.io.gml.HierarchyEdgeObjectEncoder;

import j.n.N.H;
import j.n.N.w;

import java.io.IOException;

public class HierarchyEdgeObjectEncoderImpl extends GraphBase implements HierarchyEdgeObjectEncoder {
  private final w _delegee;

  public HierarchyEdgeObjectEncoderImpl(final w delegee) {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public void encode(final Object _object, final GMLEncoder _gMLEncoder) throws IOException {
    // The object is unwrapped as Object and the encoder as H, and an IOException from the delegate
    // propagates unchanged.
    _delegee.j(GraphBase.unwrap(_object, Object.class), (H) GraphBase.unwrap(_gMLEncoder, H.class));
  }
}
