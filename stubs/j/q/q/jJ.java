// Stand-in for the graph library's DefaultPortAssignment (obfuscated j.q.q.jJ).
package j.q.q;

import j.q.NU;
import j.t.w;

public class jJ extends N1 {
  private byte mode;
  private double borderGapToPortGapRatio;
  private boolean reversedPortOrder;

  /**
   * Port assignment throws here, unlike the library's class.
   */
  public void j(NU a, w b) {
    throw new UnsupportedOperationException();
  }

  public byte j() {
    return mode;
  }

  public void j(byte v) {
    mode = v;
  }

  public double j_5() {
    return borderGapToPortGapRatio;
  }

  public void j(double v) {
    borderGapToPortGapRatio = v;
  }

  public boolean j_6() {
    return reversedPortOrder;
  }

  public void j(boolean v) {
    reversedPortOrder = v;
  }
}
