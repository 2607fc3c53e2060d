// Stand-in for the graph library's hierarchy tree cell renderer (obfuscated j.Z.N.Y): Swing's default renderer,
// showing the root value, when one is set, for the graph at the root.
package j.Z.N;

import graphlib.base.GraphHandle;

import java.awt.Component;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class Y extends DefaultTreeCellRenderer {
  private Object rootValue;

  public Object j() {
    return rootValue;
  }

  public void j(Object p0) {
    rootValue = p0;
  }

  @Override
  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row,
                                                boolean hasFocus) {
    Object shown = value instanceof GraphHandle && rootValue != null ? rootValue : value;
    return super.getTreeCellRendererComponent(tree, shown, sel, expanded, leaf, row, hasFocus);
  }
}
