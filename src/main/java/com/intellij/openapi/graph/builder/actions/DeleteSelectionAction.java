/*
 * Deletes the selected graph nodes and edges through a DeleteProvider taken from the event. Both
 * update and actionPerformed build the same candidate lists: selected elements that map to a
 * builder object the provider agrees to delete. update enables the action from these lists.
 * actionPerformed asks for confirmation, then deletes the node objects before the edge objects and
 * refreshes the graph.
 */
package com.intellij.openapi.graph.builder.actions;

import com.intellij.openapi.actionSystem.ActionUpdateThread;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeCursor;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeCursor;
import com.intellij.openapi.graph.builder.DeleteProvider;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.GraphBundle;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.ui.Messages;
import com.intellij.util.PlatformIcons;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DeleteSelectionAction extends AbstractGraphAction {
  protected void actionPerformed(@NotNull AnActionEvent e, @NotNull Graph2D graph) {
    DeleteProvider deleteProvider = e.getData(DeleteProvider.DELETE_PROVIDER);
    GraphBuilder builder = getBuilder(e);
    // Without a provider or a builder there is nothing to map or delete; update hides the action
    // in the same case.
    if ((deleteProvider == null) || (builder == null)) return;

    // Recomputed from the current selection rather than reusing anything update computed.
    List<Node> nodesToBeDeleted = getNodesToBeDeleted(graph, builder, deleteProvider);
    List<Edge> edgesToBeDeleted = getEdgesToBeDeleted(graph, builder, deleteProvider);

    // No dialog appears when nothing is deletable, e.g. when every selected node is refused by
    // canDeleteNode.
    if (nodesToBeDeleted.isEmpty() && edgesToBeDeleted.isEmpty()) return;

    // Deletion happens only on OK; the prompt is the shared delete text with a question mark
    // appended.
    if (Messages.OK == Messages.showOkCancelDialog(GraphBundle.message("graph.delete.message") + "?", GraphBundle.message("graph.delete.message.caption"),
                                                      Messages.getQuestionIcon())) {
      for (Node node : nodesToBeDeleted)
      {
        // Each node is mapped to its object again, and a null mapping is skipped without error.
        Object nodeObject = builder.getNodeObject(node);
        if (nodeObject != null) deleteProvider.deleteNode(nodeObject);
      }

      for (Edge edge : edgesToBeDeleted)
      {
        Object edgeObject = builder.getEdgeObject(edge);
        if (edgeObject != null) deleteProvider.deleteEdge(edgeObject);
      }
    }
    // The graph is refreshed whether the user confirmed or cancelled.
    final GraphBuilder loc = builder;
    loc.updateGraph();
  }

  protected void update(@NotNull AnActionEvent e, @NotNull Graph2D graph) {
    // Overwritten on both branches below, so this initial value is never used.
    boolean enabled = true;

    DeleteProvider deleteProvider = e.getData(DeleteProvider.DELETE_PROVIDER);
    GraphBuilder builder = getBuilder(e);
    if ((deleteProvider == null) || (builder == null)) {
      //noinspection ConstantConditions
      enabled = false;
      e.getPresentation().setVisible(false);
    }
    else {
      List<Node> nodesToBeDeleted = getNodesToBeDeleted(graph, builder, deleteProvider);
      List<Edge> edgesToBeDeleted = getEdgesToBeDeleted(graph, builder, deleteProvider);
      // E.g. no deletable nodes but one deletable edge gives enabled = true.
      enabled = !nodesToBeDeleted.isEmpty() || !edgesToBeDeleted.isEmpty();
    }
    e.getPresentation().setEnabled(enabled);
    // Text and icon are set on every update, whatever the enabled state.
    e.getPresentation().setText(GraphBundle.messagePointer("graph.delete.message"));
    e.getPresentation().setIcon(PlatformIcons.DELETE_ICON);
  }

  @NotNull
  public ActionUpdateThread getActionUpdateThread() {
    // Selection and delete-provider checks in update run on the event dispatch thread, unlike the
    // BGT settings toggles.
    return ActionUpdateThread.EDT;
  }

  /**
   * Walks the selected-node cursor in its order and keeps only nodes with a non-null builder
   * object that canDeleteNode accepts; an empty selection gives an empty list.
   */
  private static List<Node> getNodesToBeDeleted(Graph2D graph, @NotNull GraphBuilder graphBuilder, @NotNull DeleteProvider deleteProvider) {
    List<Node> result = new ArrayList<>();

    NodeCursor nodes = graph.selectedNodes();
    while (nodes.ok()) {
      Node node = nodes.node();
      Object nodeObject = graphBuilder.getNodeObject(node);
      if ((nodeObject != null) && deleteProvider.canDeleteNode(nodeObject)) {
        result.add(node);
      }
      nodes.next();
    }
    return result;
  }

  /**
   * Same filter as getNodesToBeDeleted, applied to the selected edges with canDeleteEdge.
   */
  private static List<Edge> getEdgesToBeDeleted(Graph2D graph, GraphBuilder<?, ?> builder, DeleteProvider deleteProvider) {
    List<Edge> result = new ArrayList<>();

    EdgeCursor edges = graph.selectedEdges();
    while (edges.ok()) {
      Edge edge = edges.edge();
      Object edgeObject = builder.getEdgeObject(edge);
      if ((edgeObject != null) && deleteProvider.canDeleteEdge(edgeObject)) {
        result.add(edge);
      }
      edges.next();
    }
    return result;
  }
}
