// Stand-in for the graph library's DoubleLinePlacer (obfuscated j.q.q.i).
package j.q.q;

public class i extends c {
  private K rootAlignment;
  private double doubleLineSpacingRatio;

  public K j_8() {
    return rootAlignment;
  }

  public void j(K v) {
    rootAlignment = v;
  }

  public double N_4() {
    return doubleLineSpacingRatio;
  }

  public void N(double v) {
    doubleLineSpacingRatio = v;
  }
}
