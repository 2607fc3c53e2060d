// Stand-in for the graph library's RemoveColinearBendsStage (obfuscated j.q.jX).
package j.q;

public class jX extends jf {
  private double scale;
  private boolean removeStraightOnly;

  public boolean canLayout(NU a) {
    throw new UnsupportedOperationException();
  }

  public double j_5() {
    return scale;
  }

  public void j(double v) {
    scale = v;
  }

  public boolean j_6() {
    return removeStraightOnly;
  }

  public void j(boolean v) {
    removeStraightOnly = v;
  }

  public void doLayout(NU a) {
    throw new UnsupportedOperationException();
  }
}
