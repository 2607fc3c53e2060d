// Stand-in for the graph library's hierarchy tree selection model (obfuscated j.Z.N.V): Swing's default selection
// model with the mixed-selection setting; it holds nothing to release.
package j.Z.N;

import javax.swing.tree.DefaultTreeSelectionModel;

public class V extends DefaultTreeSelectionModel {
  private boolean mixedSelectionAllowed;

  public boolean j() {
    return mixedSelectionAllowed;
  }

  public void j(boolean p0) {
    mixedSelectionAllowed = p0;
  }

  public void j_4() {
  }
}
