/*
 * Forwards Class-keyed calls to the delegate held in _delegee: put unwraps the value as Object
 * before passing it on, lookup wraps the delegate's result as Object, and hasLookup and remove
 * hand the key over unchanged.
 */
package com.intellij.openapi.graph.impl.io.graphml;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.DictionaryLookup;

import j.n.j.j5;

public class DictionaryLookupImpl extends GraphBase implements DictionaryLookup {
  private final j5 _delegee;

  public DictionaryLookupImpl(final j5 delegee) {
    super(delegee);
    _delegee = delegee;
  }


  public void put(final Class key, final Object value) {
    _delegee.j(key,GraphBase.unwrap(value, Object.class));
  }

  public Object lookup(final Class key) {
    return GraphBase.wrap(_delegee.j(key), Object.class);
  }

  public boolean hasLookup(final Class key) {
    return _delegee.j_4(key);
  }

  public void remove(final Class key) {
    _delegee.j_5(key);
  }
}
