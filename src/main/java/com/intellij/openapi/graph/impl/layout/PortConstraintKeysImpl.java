/*
 * Adapts a delegate to the PortConstraintKeys interface; it defines no members of its own beyond
 * holding that delegate.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.PortConstraintKeys;

import j.q.tA;

public class PortConstraintKeysImpl extends GraphBase implements PortConstraintKeys
{
  private final tA _delegee;

  public PortConstraintKeysImpl(final tA delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }
}
