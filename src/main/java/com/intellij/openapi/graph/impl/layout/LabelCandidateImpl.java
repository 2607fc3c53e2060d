package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LabelCandidate;

import j.q.j1;

/**
 * Adapter over a label candidate delegee of type j1; the edge and node candidates build on it.
 */
public class LabelCandidateImpl extends GraphBase implements LabelCandidate {
  private final j1 _delegee;

  /**
   * The same delegee goes to GraphBase and is kept here typed as j1.
   */
  public LabelCandidateImpl(final j1 delegee) {
    super(delegee);
    _delegee = delegee;
  }
}
