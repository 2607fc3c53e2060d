/*
 * Forwards Future calls to the delegate held in _delegee: onValueDetermined unwraps the given
 * value as Object before passing it on, getValue wraps the delegate's result, and hasValue returns
 * the delegate's boolean unchanged.
 */
package com.intellij.openapi.graph.impl.io.graphml;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.Future;

import j.n.j.L;

public class FutureImpl extends GraphBase implements Future {
  private final L _delegee;

  public FutureImpl(final L delegee) {
    super(delegee);
    _delegee = delegee;
  }

  public Object getValue() {
    return GraphBase.wrap(_delegee.j(), Object.class);
  }

  public boolean hasValue() {
    return _delegee.j_4();
  }

  public void onValueDetermined(final Object value) {
    _delegee.j(GraphBase.unwrap(value, Object.class));
  }
}
