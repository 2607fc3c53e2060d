// Stand-in for the graph library's DendrogramPlacer (obfuscated j.q.q.F).
package j.q.q;

import j.q.NU;
import j.t.u;
import j.t.w;
import java.util.Comparator;

public class F {
  private double minimumRootDistance;
  private double minimumSubtreeDistance;

  public Object j(ju a, NU b, w c) {
    throw new UnsupportedOperationException();
  }

  public double N() {
    return minimumRootDistance;
  }

  public void N(double v) {
    minimumRootDistance = v;
  }

  public double j_4() {
    return minimumSubtreeDistance;
  }

  public void j(double v) {
    minimumSubtreeDistance = v;
  }

  public void j(w a, u b) {
    throw new UnsupportedOperationException();
  }

  public Comparator N_4() {
    throw new UnsupportedOperationException();
  }

  public Object j(j.t.i a, j.t.i b, NU c, w d, byte e) {
    throw new UnsupportedOperationException();
  }

  public Comparator j() {
    throw new UnsupportedOperationException();
  }
}
