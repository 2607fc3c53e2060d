package com.intellij.openapi.graph.impl.io;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.LinkInfo;

import j.n.i;

/**
 * Adapter over a link information delegee of type i.
 */
public class LinkInfoImpl extends GraphBase implements LinkInfo
{
  private final i _delegee;

  /**
   * The same object goes to GraphBase and is kept here, typed as i.
   */
  public LinkInfoImpl(final i delegee)
  {
    super(delegee);
    _delegee = delegee;
  }
}
