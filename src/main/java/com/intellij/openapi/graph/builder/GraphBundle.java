/*
 * Looks up localized user-visible strings for the graph builder from the messages.GraphBundle
 * resource bundle, either at once or lazily through a Supplier.
 */
package com.intellij.openapi.graph.builder;

import com.intellij.DynamicBundle;

import java.util.function.Supplier;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.PropertyKey;

public final class GraphBundle {
  @NonNls
  private static final String BUNDLE = "messages.GraphBundle";
  /**
   * A single DynamicBundle instance shared by both message methods; the private constructor keeps
   * the class static-only.
   */
  private static final DynamicBundle INSTANCE = new DynamicBundle(GraphBundle.class, BUNDLE);

  private GraphBundle() {
  }

  public static @NotNull @Nls String message(@NotNull @PropertyKey(resourceBundle = BUNDLE) String key, Object @NotNull ... params) {
    return INSTANCE.getMessage(key, params);
  }

  @SuppressWarnings("unused")
  public static @NotNull Supplier<@Nls String> messagePointer(@NotNull @PropertyKey(resourceBundle = BUNDLE) String key,
                                                              Object @NotNull ... params) {
    // Returns a Supplier that resolves the text only when get is called, rather than at the moment
    // of the call.
    return INSTANCE.getLazyMessage(key, params);
  }
}
