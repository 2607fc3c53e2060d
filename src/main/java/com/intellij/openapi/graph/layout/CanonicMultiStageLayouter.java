/*
 * A Layouter with named, replaceable LayoutStage slots for labels, self-loops, parallel edges,
 * components, subgraphs, group node hiding and orientation, each with its own enabled flag, plus
 * extra stages added at either end. calcLayout returns a GraphLayout; doLayout takes a
 * GraphInterface and a GraphLayout.
 */
package com.intellij.openapi.graph.layout;

import com.intellij.openapi.graph.base.GraphInterface;

public interface CanonicMultiStageLayouter extends Layouter
{
  /**
   * Stages added here sit outside the named slots; removeStage takes one back out.
   */
  void prependStage(LayoutStage stage);
  void appendStage(LayoutStage stage);
  void removeStage(LayoutStage stage);
  LayoutStage getLabelLayouter();
  void setLabelLayouter(LayoutStage labelLayouter);
  LayoutStage getSelfLoopLayouter();
  void setSelfLoopLayouter(LayoutStage selfLoopLayouter);
  LayoutStage getParallelEdgeLayouter();
  void setParallelEdgeLayouter(LayoutStage parallelEdgeLayouter);
  LayoutStage getComponentLayouter();
  void setComponentLayouter(LayoutStage componentLayouter);
  LayoutStage getSubgraphLayouter();
  void setSubgraphLayouter(LayoutStage subgraphLayouter);
  LayoutStage getGroupNodeHider();
  void setGroupNodeHider(LayoutStage groupNodeHider);
  LayoutStage getOrientationLayouter();
  void setOrientationLayouter(LayoutStage orientationLayouter);
  /**
   * The stage and its enabled flag are set separately, so a slot can hold a stage while its flag
   * is false.
   */
  void setOrientationLayouterEnabled(boolean enable);
  void setLayoutOrientation(byte orientation);
  byte getLayoutOrientation();
  boolean isOrientationLayouterEnabled();
  void setSelfLoopLayouterEnabled(boolean enable);
  boolean isSelfLoopLayouterEnabled();
  void setLabelLayouterEnabled(boolean enable);
  boolean isLabelLayouterEnabled();
  boolean isGroupNodeHidingEnabled();
  void setGroupNodeHidingEnabled(boolean enable);
  void setComponentLayouterEnabled(boolean enable);
  boolean isComponentLayouterEnabled();
  void setParallelEdgeLayouterEnabled(boolean enable);
  boolean isParallelEdgeLayouterEnabled();
  void setSubgraphLayouterEnabled(boolean enable);
  boolean isSubgraphLayouterEnabled();
  void enableOnlyCore();
  void doLayout(GraphInterface graph, GraphLayout layout);
  GraphLayout calcLayout(LayoutGraph graph);
  GraphLayout calcLayout(GraphInterface graph, GraphLayout layout);
}
