package com.intellij.openapi.graph.settings;

import com.intellij.openapi.graph.layout.Layouter;

/**
 * The view settings of one graph presentation: the current layouter and the display flags the view actions toggle.
 */
public class GraphSettings {
  private volatile Layouter myCurrentLayouter;
  private volatile boolean myShowGrid;
  private volatile boolean myShowEdgeLabels;
  private volatile boolean myShowBridges = true;
  private volatile boolean myMergeEdgeBySources;
  private volatile boolean myMergeEdgeByTargets;
  private volatile boolean myShowStructureViewForSelectedNode;
  private volatile boolean myFitContentAfterLayout;

  public Layouter getCurrentLayouter() {
    return myCurrentLayouter;
  }

  public void setCurrentLayouter(Layouter layouter) {
    myCurrentLayouter = layouter;
  }

  public boolean isShowGrid() {
    return myShowGrid;
  }

  public void setShowGrid(boolean showGrid) {
    myShowGrid = showGrid;
  }

  public boolean isShowEdgeLabels() {
    return myShowEdgeLabels;
  }

  public void setShowEdgeLabels(boolean showEdgeLabels) {
    myShowEdgeLabels = showEdgeLabels;
  }

  public boolean isShowBridges() {
    return myShowBridges;
  }

  public void setShowBridges(boolean showBridges) {
    myShowBridges = showBridges;
  }

  public boolean isMergeEdgeBySources() {
    return myMergeEdgeBySources;
  }

  public void setMergeEdgeBySources(boolean merge) {
    myMergeEdgeBySources = merge;
  }

  public boolean isMergeEdgeByTargets() {
    return myMergeEdgeByTargets;
  }

  public void setMergeEdgeByTargets(boolean merge) {
    myMergeEdgeByTargets = merge;
  }

  public boolean isShowStructureViewForSelectedNode() {
    return myShowStructureViewForSelectedNode;
  }

  public void setShowStructureViewForSelectedNode(boolean show) {
    myShowStructureViewForSelectedNode = show;
  }

  public boolean isFitContentAfterLayout() {
    return myFitContentAfterLayout;
  }

  public void setFitContentAfterLayout(boolean fit) {
    myFitContentAfterLayout = fit;
  }

  private volatile java.util.function.Supplier<? extends com.intellij.openapi.graph.view.EdgeRealizer> myCurrentEdgeRealizerProvider;

  public java.util.function.Supplier<? extends com.intellij.openapi.graph.view.EdgeRealizer> getCurrentEdgeRealizerProvider() {
    return myCurrentEdgeRealizerProvider;
  }

  public void setCurrentEdgeRealizerProvider(java.util.function.Supplier<? extends com.intellij.openapi.graph.view.EdgeRealizer> provider) {
    myCurrentEdgeRealizerProvider = provider;
  }

  /**
   * Takes over every setting of the other settings.
   */
  public void setFrom(GraphSettings other) {
    myCurrentLayouter = other.myCurrentLayouter;
    myShowGrid = other.myShowGrid;
    myShowEdgeLabels = other.myShowEdgeLabels;
    myShowBridges = other.myShowBridges;
    myMergeEdgeBySources = other.myMergeEdgeBySources;
    myMergeEdgeByTargets = other.myMergeEdgeByTargets;
    myShowStructureViewForSelectedNode = other.myShowStructureViewForSelectedNode;
    myFitContentAfterLayout = other.myFitContentAfterLayout;
    myCurrentEdgeRealizerProvider = other.myCurrentEdgeRealizerProvider;
  }
}
