/*
 * A graph renderer whose bridge calculator can be replaced.
 */
package com.intellij.openapi.graph.view;

public interface DefaultGraph2DRenderer extends Graph2DRenderer
{
  void setBridgeCalculator(BridgeCalculator bridgeCalculator);
}
