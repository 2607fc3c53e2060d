// Stand-in for the IDE platform's tree helpers: the nodes of a tree, depth first.
package com.intellij.util.ui.tree;

import javax.swing.tree.TreeNode;
import java.util.ArrayList;
import java.util.List;

public final class TreeUtil {
  public static final class Nodes {
    private final List<TreeNode> myNodes = new ArrayList<>();

    private void collect(TreeNode node) {
      myNodes.add(node);
      for (int i = 0; i < node.getChildCount(); i++) collect(node.getChildAt(i));
    }

    public <T> List<T> filter(Class<T> type) {
      List<T> result = new ArrayList<>();
      for (TreeNode node : myNodes) {
        if (type.isInstance(node)) result.add(type.cast(node));
      }
      return result;
    }
  }

  /**
   * Collects the nodes now, so later tree changes go unseen, while the platform's traverser is
   * lazy.
   */
  public static Nodes treeNodeTraverser(TreeNode root) {
    Nodes nodes = new Nodes();
    nodes.collect(root);
    return nodes;
  }
}
