/*
 * Forwards a layout stage's core-layouter property to a jf delegee, unwrapping the Layouter
 * argument on set and wrapping the result on get. The class is abstract: concrete stage adapters
 * subclass it and pass their own delegee up through this constructor.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.AbstractLayoutStage;
import com.intellij.openapi.graph.layout.Layouter;

import j.q.jE;
import j.q.jf;

public abstract class AbstractLayoutStageImpl extends GraphBase implements AbstractLayoutStage {
  private final jf _delegee;

  public AbstractLayoutStageImpl(final jf delegee) {
    super(delegee);
    _delegee = delegee;
  }

  public void setCoreLayouter(Layouter coreLayouter) {
    _delegee.j((jE) GraphBase.unwrap(coreLayouter, jE.class));
  }

  public Layouter getCoreLayouter() {
    return (Layouter) GraphBase.wrap(_delegee.j(), Layouter.class);
  }
}
