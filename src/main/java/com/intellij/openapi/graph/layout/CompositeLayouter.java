/*
 * The same stage-list methods as CompositeLayoutStage, but extending Layouter directly.
 */
package com.intellij.openapi.graph.layout;

import java.util.List;

public interface CompositeLayouter extends Layouter
{
  void prependStage(LayoutStage stage);
  List getLayoutStages();
  void appendStage(LayoutStage stage);
}
