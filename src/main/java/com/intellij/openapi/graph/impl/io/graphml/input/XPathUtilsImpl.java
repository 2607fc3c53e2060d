/*
 * Wraps a delegee of type s as XPathUtils. The class declares no methods of its own; it only hands
 * the delegee to GraphBase and keeps it in a field.
 */
package com.intellij.openapi.graph.impl.io.graphml.input;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.input.XPathUtils;

import j.n.j.t.s;

public class XPathUtilsImpl extends GraphBase implements XPathUtils
{
  private final s _delegee;

  public XPathUtilsImpl(final s delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }


}
