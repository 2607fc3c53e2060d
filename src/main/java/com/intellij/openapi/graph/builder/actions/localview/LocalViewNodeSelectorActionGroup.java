/*
 * A popup group holding one LocalViewChangeNodeSelectorAction per node local view creator that the
 * builder's model supports, each bound to the same builder. The list is taken once in the
 * constructor and does not follow later changes to the model's creators.
 */
package com.intellij.openapi.graph.builder.actions.localview;

import com.intellij.openapi.actionSystem.DefaultActionGroup;
import com.intellij.openapi.actionSystem.Toggleable;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.GraphBundle;
import com.intellij.openapi.graph.builder.components.BaseGraphStructureViewBuilder;
import com.intellij.openapi.graph.view.LocalViewCreator;
import com.intellij.openapi.project.DumbAware;

import org.jetbrains.annotations.NotNull;

public final class LocalViewNodeSelectorActionGroup extends DefaultActionGroup implements Toggleable, DumbAware {
  public LocalViewNodeSelectorActionGroup(@NotNull GraphBuilder<?, ?> localViewBuilder) {
    super(GraphBundle.message("graph.localview.show.for.node"), true);
    // Fails with ClassCastException unless the builder's data model is a LocalViewGraphDataModel.
    BaseGraphStructureViewBuilder<?, ?>.LocalViewGraphDataModel localViewModel = (BaseGraphStructureViewBuilder<?, ?>.LocalViewGraphDataModel)localViewBuilder.getGraphDataModel();
    for (LocalViewCreator.AbstractLocalViewCreator creator : localViewModel.getSupportedNodeLocalViewCreators()) {
      add(new LocalViewChangeNodeSelectorAction(creator, localViewBuilder));
    }
  }
}
