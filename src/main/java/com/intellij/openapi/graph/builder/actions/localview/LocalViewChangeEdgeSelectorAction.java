/*
 * Makes one edge-based local view creator the current one in a local view's data model, then seeds
 * it with the edges currently selected in that creator's graph. It then reloads and relays out the
 * local view. update shows a selected or deselected icon by comparing this creator's name with the
 * model's current edge creator's name. Both paths cast the builder's data model to
 * LocalViewGraphDataModel, so the builder must carry that model type.
 */
package com.intellij.openapi.graph.builder.actions.localview;

import com.intellij.ide.lightEdit.LightEditCompatible;
import com.intellij.openapi.actionSystem.ActionUpdateThread;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.components.BaseGraphStructureViewBuilder;
import com.intellij.openapi.graph.builder.components.BaseGraphStructureViewBuilder.LocalViewGraphDataModel;
import com.intellij.openapi.graph.builder.util.DeselectedIcon;
import com.intellij.openapi.graph.builder.util.SelectedIcon;
import com.intellij.openapi.graph.services.GraphSelectionService;
import com.intellij.openapi.graph.view.LocalViewCreator;

import java.util.Objects;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

public final class LocalViewChangeEdgeSelectorAction extends AnAction implements LightEditCompatible {
  @NotNull private final LocalViewCreator.AbstractLocalViewCreator mySelector;
  @NotNull private final GraphBuilder<?, ?> myLocalViewBuilder;

  public LocalViewChangeEdgeSelectorAction(@NotNull LocalViewCreator.AbstractLocalViewCreator selector,
                                           @NotNull GraphBuilder<?, ?> builder) {
    // The action text comes from a supplier, so it follows the creator's name each time it is
    // read.
    super(selector::getName);
    mySelector = selector;
    myLocalViewBuilder = builder;
  }

  @NotNull
  private BaseGraphStructureViewBuilder.LocalViewGraphDataModel getLocalViewGraphDataModel() {
    // Throws ClassCastException if the builder was created with any other data model type.
    return (BaseGraphStructureViewBuilder.LocalViewGraphDataModel)myLocalViewBuilder.getGraphDataModel();
  }

  @Override
  public void update(@NotNull final AnActionEvent e) {
    e.getPresentation().setIcon(getSelectionIcon());
  }

  @Override
  public @NotNull ActionUpdateThread getActionUpdateThread() {
    return ActionUpdateThread.EDT;
  }

  @Override
  public void actionPerformed(@NotNull final AnActionEvent e) {
    final LocalViewGraphDataModel model = getLocalViewGraphDataModel();
    // The creator is made current first, and its old focus edges are cleared before the new ones
    // are added, so edges from an earlier run do not linger; with nothing selected the creator
    // ends up with no focus edges.
    model.setCurrentEdgeLocalViewCreator(mySelector);
    mySelector.clearFocusEdges();
    for (Edge edge : GraphSelectionService.getInstance().getSelectedEdges(mySelector.getModel())) {
      mySelector.addFocusEdge(edge);
    }
    // Runs last so the reload sees the new creator and its focus edges; the data is rebuilt, then
    // laid out again.
    myLocalViewBuilder.queryGraphUpdate().withDataReload().withRelayout().run();
  }

  @NotNull
  private Icon getSelectionIcon() {
    LocalViewGraphDataModel model = getLocalViewGraphDataModel();
    // Creators are matched by name, not identity, so two creators sharing a name would both show
    // as selected; Objects.equals also treats two null names as equal.
    return Objects.equals(mySelector.getName(), model.getCurrentEdgeLocalViewCreator().getName())
           ? SelectedIcon.getInstance()
           : DeselectedIcon.getInstance();
  }
}
