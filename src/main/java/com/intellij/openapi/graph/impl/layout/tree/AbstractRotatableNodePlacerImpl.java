package com.intellij.openapi.graph.impl.layout.tree;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.tree.AbstractRotatableNodePlacer;

import j.q.q.c;

/**
 * Adapter over a node placer delegee of type c; the rotatable placers build on it and add their own members.
 */
public class AbstractRotatableNodePlacerImpl extends GraphBase implements AbstractRotatableNodePlacer {
  private final c _delegee;

  /**
   * The delegee is held typed as c, and the rotatable placers that build on it pass theirs up
   * through here.
   */
  public AbstractRotatableNodePlacerImpl(final c delegee) {
    super(delegee);
    _delegee = delegee;
  }
}
