/*
 * A Layouter that also holds a core Layouter, which can be read and replaced.
 */
package com.intellij.openapi.graph.layout;

public interface LayoutStage extends Layouter
{
  Layouter getCoreLayouter();
  void setCoreLayouter(Layouter coreLayouter);
}
