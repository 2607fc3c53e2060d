// Stand-in for the graph library's GroupNodeHider (obfuscated j.q.F.B).
package j.q.F;

import j.q.NU;
import j.q.jf;

public class B extends jf {
  private boolean hidingEmptyGroupNodes;
  private L groupBoundsCalculator;

  public boolean j_5() {
    return hidingEmptyGroupNodes;
  }

  public void N(boolean v) {
    hidingEmptyGroupNodes = v;
  }

  public void N(NU a) {
    throw new UnsupportedOperationException();
  }

  public void t(NU a) {
    throw new UnsupportedOperationException();
  }

  public void j(L v) {
    groupBoundsCalculator = v;
  }

  public L j_7() {
    return groupBoundsCalculator;
  }

  /**
   * Both layout calls throw in this stub; the library's stage checks and performs the layout
   * instead.
   */
  public boolean canLayout(NU a) {
    throw new UnsupportedOperationException();
  }

  public void doLayout(NU a) {
    throw new UnsupportedOperationException();
  }
}
