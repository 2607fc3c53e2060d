/*
 * A project service that creates the interaction modes (editing, popup menus and in-place cell
 * editing) for a given GraphBuilder.
 */
package com.intellij.openapi.graph.builder;

import com.intellij.openapi.graph.view.CellEditorMode;
import com.intellij.openapi.graph.view.EditMode;
import com.intellij.openapi.graph.view.PopupMode;
import com.intellij.openapi.project.Project;

import org.jetbrains.annotations.NotNull;

public abstract class GraphEditModeFactory {

  public static @NotNull GraphEditModeFactory getInstance(@NotNull Project project) {
    return project.getService(GraphEditModeFactory.class);
  }

  public abstract @NotNull <N, E> EditMode createEditMode(@NotNull GraphBuilder<N, E> builder);
  
  /**
   * The parameter is named builderHolder but it takes the same GraphBuilder as the other two
   * methods.
   */
  public abstract @NotNull <N, E> PopupMode createPopupMode(@NotNull GraphBuilder<N, E> builderHolder);

  public abstract @NotNull <N, E> CellEditorMode createCellEditorMode(@NotNull GraphBuilder<N, E> builder);
}
