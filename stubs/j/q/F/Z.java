// Stand-in for the graph library's FixedGroupLayoutStage (obfuscated j.q.F.Z).
package j.q.F;

import j.q.NU;
import j.q.jE;
import j.q.jf;

public class Z extends jf {
  private byte interMiriRaStyle;
  private jE orthogonalEdgeRouter;

  public void j(byte v) {
    interMiriRaStyle = v;
  }

  public byte j_5() {
    return interMiriRaStyle;
  }

  public void N(jE v) {
    orthogonalEdgeRouter = v;
  }

  public jE N() {
    return orthogonalEdgeRouter;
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
