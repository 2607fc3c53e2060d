// Stand-in for the graph library's FixNodeLayoutStage (obfuscated j.q.ja).
package j.q;

public class ja extends jf {
  private byte fixPointPolicy;
  private boolean includingEdges;
  private boolean includingLabels;

  public byte j_5() {
    return fixPointPolicy;
  }

  public void j(byte v) {
    fixPointPolicy = v;
  }

  public boolean N() {
    return includingEdges;
  }

  public void j(boolean v) {
    includingEdges = v;
  }

  public boolean j_6() {
    return includingLabels;
  }

  public void N(boolean v) {
    includingLabels = v;
  }

  public boolean canLayout(NU a) {
    throw new UnsupportedOperationException();
  }

  /**
   * This throws here; the library stage runs its core layouter and keeps the fixed point in place.
   */
  public void doLayout(NU a) {
    throw new UnsupportedOperationException();
  }
}
