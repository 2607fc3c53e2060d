package com.intellij.openapi.graph.impl.view.hierarchy;

import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.hierarchy.HierarchyTreeCellRenderer;
import com.intellij.openapi.graph.view.hierarchy.HierarchyTreeModel;
import com.intellij.openapi.graph.view.hierarchy.HierarchyTreeSelectionModel;
import com.intellij.openapi.graph.view.hierarchy.HierarchyTreeTransferHandler;
import graphlib.base.GraphHandle;
import graphlib.base.NodeHandle;
import j.Z.N.K;
import j.Z.N.V;
import j.Z.N.Y;
import j.Z.N.p;
import org.junit.jupiter.api.Test;

import java.awt.datatransfer.Clipboard;
import java.util.Map;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.TransferHandler;
import javax.swing.tree.TreePath;

import static org.junit.jupiter.api.Assertions.*;

class HierarchyTreeTest {
  @Test
  void aGroupedGraphAsASwingTreeWithDragAndDrop() {
    GraphHandle graph = new GraphHandle();
    NodeHandle a = graph.createNode();
    NodeHandle b = graph.createNode();
    NodeHandle group = graph.createNode();
    K library = new K(graph, Map.of(a, group));
    HierarchyTreeModel model = (HierarchyTreeModel)GraphBase.wrap(library, HierarchyTreeModel.class);

    Object root = model.getRoot();
    assertInstanceOf(Graph.class, root);
    assertEquals(2, model.getChildCount(root));
    Node top = (Node)model.getChild(root, 1);
    assertEquals(GraphBase.wrap(group, Node.class), top);
    assertEquals(GraphBase.wrap(a, Node.class), model.getChild(top, 0));
    assertTrue(model.isLeaf(model.getChild(root, 0)));

    JTree tree = new JTree(model);
    HierarchyTreeCellRenderer renderer = (HierarchyTreeCellRenderer)GraphBase.wrap(new Y(), HierarchyTreeCellRenderer.class);
    renderer.setRootValue("project");
    tree.setCellRenderer(renderer);
    JLabel label = (JLabel)renderer.getTreeCellRendererComponent(tree, root, false, true, false, 0, false);
    assertEquals("project", label.getText());
    HierarchyTreeSelectionModel selection = (HierarchyTreeSelectionModel)GraphBase.wrap(new V(), HierarchyTreeSelectionModel.class);
    selection.setMixedSelectionAllowed(true);
    assertTrue(selection.isMixedSelectionAllowed());
    tree.setSelectionModel(selection.getDefaultTreeSelectionModel());

    HierarchyTreeTransferHandler handler = (HierarchyTreeTransferHandler)GraphBase.wrap(new p(library), HierarchyTreeTransferHandler.class);
    tree.setTransferHandler(handler.getTransferHandler());
    assertEquals(TransferHandler.MOVE, handler.getSourceActions(tree));
    tree.setSelectionPath(new TreePath(new Object[]{root, model.getChild(root, 0)}));
    Clipboard clipboard = new Clipboard("drag");
    handler.getTransferHandler().exportToClipboard(tree, clipboard, TransferHandler.MOVE);
    tree.setSelectionPath(new TreePath(new Object[]{root, top}));
    assertTrue(handler.importData(tree, clipboard.getContents(null)));
    assertEquals(1, model.getChildCount(root), "b moved into the group");
    assertEquals(2, model.getChildCount(top));
    assertEquals(2, tree.getModel().getChildCount(tree.getModel().getChild(root, 0)));
  }
}
