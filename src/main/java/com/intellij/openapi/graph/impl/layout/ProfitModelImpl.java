/*
 * Adapts ProfitModel onto a wrapped tF: getProfit passes the candidate through GraphBase.unwrap,
 * casts the result to j1, and returns whatever the delegate computes for it.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LabelCandidate;
import com.intellij.openapi.graph.layout.ProfitModel;

import j.q.j1;
import j.q.tF;

public class ProfitModelImpl extends GraphBase implements ProfitModel {
  private final tF _delegee;

  public ProfitModelImpl(final tF delegee) {
    super(delegee);
    _delegee = delegee;
  }


  public double getProfit(final LabelCandidate _labelCandidate) {
    return _delegee.j((j1)GraphBase.unwrap(_labelCandidate,j1.class));
  }
}
