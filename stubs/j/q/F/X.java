// Stand-in for the graph library's InsetsGroupBoundsCalculator (obfuscated j.q.F.X).
package j.q.F;

import j.q.NU;
import j.t.w;
import java.awt.Insets;
import java.awt.geom.Rectangle2D;

public class X {
  private boolean considerNodeLabelsEnabled;
  private boolean considerEdgeLabelsEnabled;
  private boolean considerNodeHalosEnabled;
  private Insets defaultInsets;
  private Object groupNodeInsetsDPKey;

  public boolean N() {
    return considerNodeLabelsEnabled;
  }

  public void j(boolean v) {
    considerNodeLabelsEnabled = v;
  }

  public boolean j() {
    return considerEdgeLabelsEnabled;
  }

  public void t(boolean v) {
    considerEdgeLabelsEnabled = v;
  }

  public boolean t() {
    return considerNodeHalosEnabled;
  }

  public void N(boolean v) {
    considerNodeHalosEnabled = v;
  }

  /**
   * Throws in this stub; the library's calculator computes the group node's bounds from its
   * contents and insets.
   */
  public Rectangle2D j(NU a, w b, j.t.B c) {
    throw new UnsupportedOperationException();
  }

  public void j(Insets v) {
    defaultInsets = v;
  }

  public Insets j_4() {
    return defaultInsets;
  }

  public void j(Object v) {
    groupNodeInsetsDPKey = v;
  }

  public Object j_5() {
    return groupNodeInsetsDPKey;
  }
}
