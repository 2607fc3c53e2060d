/*
 * Contract for objects that switch a focus view on and off for a graph builder, and static helpers
 * to find the active one. A builder may carry its model builder under MODEL_GRAPH_BUILDER; the
 * active provider is stored on that model builder under ACTIVE_FOCUS_VIEW_PROVIDER_KEY. As a
 * Disposable, a provider is disposed like other platform resources.
 */
package com.intellij.openapi.graph.view.focusview;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.graph.GraphDataKeys;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.util.Key;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GraphFocusViewProvider<N, E> extends Disposable {
  /**
   * User-data key holding the active provider on the model builder.
   */
  @NotNull Key<GraphFocusViewProvider<?, ?>> ACTIVE_FOCUS_VIEW_PROVIDER_KEY = Key.create("com.intellij.openapi.graph.builder.components.GraphFocusViewProvider.ACTIVE_FOCUS_VIEW_PROVIDER_KEY");

  /**
   * When the builder carries no model builder under MODEL_GRAPH_BUILDER, the builder itself is
   * returned.
   */
  static @NotNull GraphBuilder<?, ?> getModelBuilderFor(final @NotNull GraphBuilder<?, ?> builder) {
    //noinspection DataFlowIssue
    return Objects.requireNonNullElse((GraphBuilder<?, ?>)builder.getUserData(GraphDataKeys.MODEL_GRAPH_BUILDER), builder);
  }

  static @Nullable GraphFocusViewProvider<?, ?> getActiveFocusViewProviderFor(final @NotNull GraphBuilder<?, ?> builder) {
    // Looks the provider up on the model builder, so every builder resolving to the same model
    // builder sees the same provider; null when none is stored.
    return getModelBuilderFor(builder).getUserData(ACTIVE_FOCUS_VIEW_PROVIDER_KEY);
  }

  /**
   * Setup focus view for the given {@code graphBuilder} and enable the view.
   */
  void setupAndEnableFocusViewFor(@NotNull GraphBuilder<N, E> graphBuilder);

  /**
   * Switch off current focus view.
   */
  void dropCurrentFocusView();
}
