package com.intellij.openapi.graph.impl.io.gml;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.gml.GMLEncoder;

import j.n.N.H;

/**
 * Adapter over a GML writer delegee of type H; the XGML writer builds on it.
 */
public class GMLEncoderImpl extends GraphBase implements GMLEncoder {
  private final H _delegee;

  /**
   * The delegee goes to GraphBase and is also kept typed here for direct calls.
   */
  public GMLEncoderImpl(final H delegee) {
    super(delegee);
    _delegee = delegee;
  }
}
