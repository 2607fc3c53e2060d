/*
 * A popup group (the true constructor argument) holding one LocalViewChangeEdgeSelectorAction for
 * each edge local view creator the builder's model supports, all sharing the same builder. The
 * children are fixed when the group is built, so creators the model reports later are not shown.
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

public final class LocalViewEdgeSelectorActionGroup extends DefaultActionGroup implements Toggleable, DumbAware {
  public LocalViewEdgeSelectorActionGroup(@NotNull GraphBuilder<?, ?> localViewBuilder) {
    super(GraphBundle.message("graph.localview.show.for.edge"), true);

    // The builder must hold a LocalViewGraphDataModel; any other model type throws
    // ClassCastException here.
    BaseGraphStructureViewBuilder<?, ?>.LocalViewGraphDataModel localViewModel = (BaseGraphStructureViewBuilder<?, ?>.LocalViewGraphDataModel)localViewBuilder.getGraphDataModel();
    for (LocalViewCreator.AbstractLocalViewCreator creator : localViewModel.getSupportedEdgeLocalViewCreators()) {
      add(new LocalViewChangeEdgeSelectorAction(creator, localViewBuilder));
    }
  }
}
