// Stand-in for the graph library's ModelParameter (obfuscated j.q.tv).
package j.q;

public class tv {
  private double angle;

  public double j() {
    return angle;
  }

  public void j(double v) {
    angle = v;
  }

  public Object j_4() {
    throw new UnsupportedOperationException();
  }

  public void j(double a, double b) {
    throw new UnsupportedOperationException();
  }
}
