/*
 * Supplies the view modes a graph builder asks for; each method ignores the builder it is given
 * and returns a new default-constructed mode, so no state is shared between calls or between
 * builders.
 */
package com.intellij.openapi.graph.impl.builder;

import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.GraphEditModeFactory;
import com.intellij.openapi.graph.view.CellEditorMode;
import com.intellij.openapi.graph.view.EditMode;
import com.intellij.openapi.graph.view.PopupMode;

public class GraphEditModeFactoryImpl extends GraphEditModeFactory {
  @Override
  public <N, E> EditMode createEditMode(GraphBuilder<N, E> builder) {
    return new EditMode();
  }

  @Override
  public <N, E> PopupMode createPopupMode(GraphBuilder<N, E> builderHolder) {
    return new PopupMode();
  }

  @Override
  public <N, E> CellEditorMode createCellEditorMode(GraphBuilder<N, E> builder) {
    return new CellEditorMode();
  }
}
