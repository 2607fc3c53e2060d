// Stand-in for the graph library's hierarchy tree transfer handler (obfuscated j.Z.N.p): drags the selected nodes of a
// tree showing its hierarchy model and moves them into the group at the drop location (or, when pasted, the selected group), or to the
// graph's top level when that is the graph.
package j.Z.N;

import graphlib.base.NodeHandle;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.TransferHandler;
import javax.swing.tree.TreePath;

public class p extends TransferHandler {
  static final DataFlavor NODES = new DataFlavor(List.class, "graph nodes");
  private final K model;

  public p(K model) {
    this.model = model;
  }

  /** The model's own object at the path of the tree, whose model may be another one mirroring it. */
  private Object own(JTree tree, TreePath path) {
    Object node = model.getRoot();
    for (int i = 1; i < path.getPathCount(); i++) {
      node = model.getChild(node, tree.getModel().getIndexOfChild(path.getPathComponent(i - 1), path.getPathComponent(i)));
    }
    return node;
  }

  @Override
  public int getSourceActions(JComponent c) {
    return MOVE;
  }

  @Override
  protected Transferable createTransferable(JComponent c) {
    List<Object> nodes = new ArrayList<>();
    TreePath[] paths = ((JTree)c).getSelectionPaths();
    if (paths != null) for (TreePath path : paths) nodes.add(own((JTree)c, path));
    return new Transferable() {
      public DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[]{NODES};
      }

      public boolean isDataFlavorSupported(DataFlavor flavor) {
        return NODES.equals(flavor);
      }

      public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
        if (!isDataFlavorSupported(flavor)) throw new UnsupportedFlavorException(flavor);
        return nodes;
      }
    };
  }

  @Override
  public boolean canImport(JComponent c, DataFlavor[] flavors) {
    return c instanceof JTree && Arrays.asList(flavors).contains(NODES);
  }

  @Override
  public boolean importData(JComponent c, Transferable t) {
    if (!canImport(c, t.getTransferDataFlavors())) return false;
    JTree tree = (JTree)c;
    TreePath target = tree.getDropLocation() != null ? tree.getDropLocation().getPath() : tree.getSelectionPath();
    if (target == null) return false;
    Object group = own(tree, target);
    try {
      for (Object node : (List<?>)t.getTransferData(NODES)) {
        if (node != group) model.moveTo((NodeHandle)node, group instanceof NodeHandle ? (NodeHandle)group : null);
      }
    }
    catch (UnsupportedFlavorException | IOException e) {
      return false;
    }
    return true;
  }
}
