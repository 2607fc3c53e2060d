package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutGraph;

import j.q.NU;

/**
 * Adapter over a layout graph delegee of type NU.
 */
public class LayoutGraphImpl extends GraphBase implements LayoutGraph {
  private final NU _delegee;

  /**
   * The delegee goes to GraphBase and is also held here as NU.
   */
  public LayoutGraphImpl(final NU delegee) {
    super(delegee);
    _delegee = delegee;
  }
}
