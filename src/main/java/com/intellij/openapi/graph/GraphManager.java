package com.intellij.openapi.graph;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DView;

/**
 * Makes the graph library's objects behind the API types. Application service.
 */
public abstract class GraphManager {

  public static GraphManager getGraphManager() {
    return ApplicationManager.getApplication().getService(GraphManager.class);
  }

  public abstract Graph2DView createGraph2DView(Graph2D graph);

  /**
   * Whether the two API objects stand for one library object.
   */
  public abstract boolean arePhysicalyEqual(Object first, Object second);
}
