/*
 * Wraps a delegate as an EdgeLabelCandidate, taking all behavior from LabelCandidateImpl and
 * adding only a typed reference to the same object.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.layout.EdgeLabelCandidate;

import j.q.jw;

public class EdgeLabelCandidateImpl extends LabelCandidateImpl implements EdgeLabelCandidate {
  private final jw _delegee;

  public EdgeLabelCandidateImpl(final jw delegee) {
    super(delegee);
    _delegee = delegee;
  }

}
