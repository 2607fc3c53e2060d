package com.intellij.openapi.graph;

import com.intellij.openapi.actionSystem.DataKey;
import com.intellij.openapi.actionSystem.UiDataProvider;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.util.Key;

import javax.swing.JComponent;

/**
 * The keys under which a graph component hands its builder to actions.
 */
public final class GraphDataKeys {
  /**
   * Actions read the builder through this key, as AbstractGraphAction.getBuilder does.
   */
  public static final DataKey<GraphBuilder<?, ?>> GRAPH_BUILDER = DataKey.create("Graph.Builder");
  public static final Key<GraphBuilder<?, ?>> MODEL_GRAPH_BUILDER = Key.create("Graph.ModelBuilder");

  private GraphDataKeys() {
  }

  /**
   * The builder whose data provider the view's component, or one of its parents, holds.
   */
  public static GraphBuilder<?, ?> getBuilder(Graph2DView view) {
    return UiDataProvider.contextOf(view.getJComponent()).getData(GRAPH_BUILDER);
  }

  public static void addDataProvider(JComponent component, UiDataProvider provider) {
    UiDataProvider.register(component, provider);
  }

  /**
   * Registers the provider on the view's Swing component, same as the JComponent overload.
   */
  public static void addDataProvider(Graph2DView view, UiDataProvider provider) {
    addDataProvider(view.getJComponent(), provider);
  }
}
