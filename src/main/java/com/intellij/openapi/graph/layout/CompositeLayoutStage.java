/*
 * A layout stage holding a list of stages, extended at either end.
 */
package com.intellij.openapi.graph.layout;

import java.util.List;

public interface CompositeLayoutStage extends AbstractLayoutStage
{
  void prependStage(LayoutStage stage);
  List getLayoutStages();
  void appendStage(LayoutStage stage);
}
