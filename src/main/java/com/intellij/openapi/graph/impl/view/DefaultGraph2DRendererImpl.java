/*
 * Lets the IDE set the bridge calculator of the library's default renderer through the API type.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.BridgeCalculator;
import com.intellij.openapi.graph.view.DefaultGraph2DRenderer;

import j.Z.rV;
import j.Z.rv;

/**
 * Adapter over the library's default graph renderer.
 */
public class DefaultGraph2DRendererImpl extends GraphBase implements DefaultGraph2DRenderer
{
  private final rv _delegee;

  public DefaultGraph2DRendererImpl(final rv delegee)
  {
    super(delegee);
    _delegee = delegee;
  }

  public void setBridgeCalculator(final BridgeCalculator bridgeCalculator)
  {
    // The API calculator is converted to its rV peer with GraphBase.unwrap before the call,
    // because the delegee's setter takes that library type.
    _delegee.setBridgeCalculator((rV)GraphBase.unwrap(bridgeCalculator, rV.class));
  }
}
