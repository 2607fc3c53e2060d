// Stand-in for the graph library's default background renderer (obfuscated j.Z.jF): fills the area with the view's
// background colour.
package j.Z;

import java.awt.Graphics2D;

public class jF implements tx {
  private final jN view;

  public jF(jN view) {
    this.view = view;
  }

  public void paint(Graphics2D p0, int p1, int p2, int p3, int p4) {
    p0.setColor(view.getBackground());
    p0.fillRect(p1, p2, p3, p4);
  }
}
