// Stand-in for the graph library's popup mode (obfuscated j.Z.to): shows its menus on the view.
package j.Z;

import javax.swing.JPopupMenu;

public class to extends tB {
  public to() {
  }

  public to(B7 container) {
    super(container);
  }

  protected void showPopup(JPopupMenu p0, double p1, double p2) {
    view.j(p0, p1, p2);
  }
}
