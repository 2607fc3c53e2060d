package com.intellij.openapi.graph.impl.io.gml;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.gml.LabelGraphicsEncoder;

import j.n.N.U;

/**
 * Adapter over a label graphics encoder delegee of type U; the node and edge label encoders build on it.
 */
public class LabelGraphicsEncoderImpl extends GraphBase implements LabelGraphicsEncoder {
  private final U _delegee;

  /**
   * The delegee is kept here typed as U, and GraphBase gets the same object.
   */
  public LabelGraphicsEncoderImpl(final U delegee) {
    super(delegee);
    _delegee = delegee;
  }
}
