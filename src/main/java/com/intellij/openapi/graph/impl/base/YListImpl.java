package com.intellij.openapi.graph.impl.base;

import com.intellij.openapi.graph.base.YList;
import com.intellij.openapi.graph.impl.GraphBase;

import j.t.P;

/**
 * Adapter over a list delegee of type P, the base of the list adapters.
 */
public class YListImpl extends GraphBase implements YList
{
  private final P _delegee;

  public YListImpl(final P delegee)
  {
    super(delegee);
    _delegee = delegee;
  }
}
