package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LabelLayoutImpl;

import j.q.Y;

/**
 * Adapter over a label layout delegee of type Y; the edge label layout builds on it.
 */
public class LabelLayoutImplImpl extends GraphBase implements LabelLayoutImpl {
  private final Y _delegee;

  /**
   * The delegee is kept under its own type Y, and GraphBase holds the same object.
   */
  public LabelLayoutImplImpl(final Y delegee) {
    super(delegee);
    _delegee = delegee;
  }
}
