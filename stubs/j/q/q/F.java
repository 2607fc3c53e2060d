// Stand-in for the graph library's DendrogramPlacer (obfuscated j.q.q.F).
package j.q.q;

import java.util.Comparator;

public class F extends c {
  private double minimumRootDistance;
  private double minimumSubtreeDistance;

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

  /**
   * Both comparators throw here instead of being returned.
   */
  public Comparator N_4() {
    throw new UnsupportedOperationException();
  }

  public Comparator j() {
    throw new UnsupportedOperationException();
  }
}
