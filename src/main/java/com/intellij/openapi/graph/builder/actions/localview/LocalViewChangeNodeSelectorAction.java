/*
 * Node counterpart of the edge selector action: it makes its creator the model's current node
 * local view creator and refills that creator's focus nodes from the nodes selected in the
 * creator's graph. It then reloads and relays out the local view builder. The icon shows whether
 * this creator's name equals the current node creator's name. The builder's data model must be a
 * LocalViewGraphDataModel.
 */
package com.intellij.openapi.graph.builder.actions.localview;

import com.intellij.ide.lightEdit.LightEditCompatible;
import com.intellij.openapi.actionSystem.ActionUpdateThread;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.components.BaseGraphStructureViewBuilder.LocalViewGraphDataModel;
import com.intellij.openapi.graph.builder.util.DeselectedIcon;
import com.intellij.openapi.graph.builder.util.SelectedIcon;
import com.intellij.openapi.graph.services.GraphSelectionService;
import com.intellij.openapi.graph.view.LocalViewCreator;

import java.util.Objects;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

public final class LocalViewChangeNodeSelectorAction extends AnAction implements LightEditCompatible {
  @NotNull private final LocalViewCreator.AbstractLocalViewCreator mySelector;
  @NotNull private final GraphBuilder<?, ?> myLocalViewBuilder;

  public LocalViewChangeNodeSelectorAction(@NotNull LocalViewCreator.AbstractLocalViewCreator selector,
                                           @NotNull GraphBuilder<?, ?> builder) {
    super(selector::getName);
    mySelector = selector;
    myLocalViewBuilder = builder;
  }

  @NotNull
  private LocalViewGraphDataModel getLocalViewGraphDataModel() {
    // A builder with a different data model type makes this cast fail with ClassCastException.
    return (LocalViewGraphDataModel)myLocalViewBuilder.getGraphDataModel();
  }

  @Override
  public void update(@NotNull AnActionEvent e) {
    // Called on the EDT, as getActionUpdateThread requests, and reads the model's current node
    // creator each time.
    e.getPresentation().setIcon(getSelectionIcon());
  }

  @Override
  public @NotNull ActionUpdateThread getActionUpdateThread() {
    return ActionUpdateThread.EDT;
  }

  @Override
  public void actionPerformed(@NotNull AnActionEvent e) {
    LocalViewGraphDataModel model = getLocalViewGraphDataModel();
    model.setCurrentNodeLocalViewCreator(mySelector);
    // Clearing before adding keeps only the current selection as focus; an empty selection leaves
    // no focus nodes.
    mySelector.clearFocusNodes();
    for (Node node : GraphSelectionService.getInstance().getSelectedNodes(mySelector.getModel())) {
      mySelector.addFocusNode(node);
    }
    // Must follow the focus update: the data reload rebuilds the local view from the new creator
    // and nodes, then relayout arranges it.
    myLocalViewBuilder.queryGraphUpdate().withDataReload().withRelayout().run();
  }

  @NotNull
  private Icon getSelectionIcon() {
    LocalViewGraphDataModel model = getLocalViewGraphDataModel();
    // Equal names, not the same object, decide the check, and null on both sides also counts as
    // equal.
    return Objects.equals(mySelector.getName(), model.getCurrentNodeLocalViewCreator().getName())
           ? SelectedIcon.getInstance()
           : DeselectedIcon.getInstance();
  }
}
