package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.view.ProxyShapeNodeRealizer;

import core.view.ProxyShapeRealizer;

/**
 * Adapter over a proxy shape realizer delegee, a node realizer that shows one of the realizers it holds.
 */
public class ProxyShapeNodeRealizerImpl extends NodeRealizerImpl implements ProxyShapeNodeRealizer
{
  /**
   * Typed copy of the delegee, kept beside the one handed to super for calls that need the
   * proxy-specific type.
   */
  private final ProxyShapeRealizer _delegee;

  public ProxyShapeNodeRealizerImpl(final ProxyShapeRealizer delegee)
  {
    super(delegee);
    _delegee = delegee;
  }
}
