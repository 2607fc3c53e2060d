// Stand-in for the graph library's EdgeLayout (obfuscated j.q.tc).
package j.q;

public class tc {
  private j.N.w sourcePoint;
  private j.N.w targetPoint;

  public int j_4() {
    throw new UnsupportedOperationException();
  }

  public Object j(int a) {
    throw new UnsupportedOperationException();
  }

  public void j(int a, double b, double c) {
    throw new UnsupportedOperationException();
  }

  public void j(double a, double b) {
    throw new UnsupportedOperationException();
  }

  public void j() {
    throw new UnsupportedOperationException();
  }

  public j.N.w N() {
    return sourcePoint;
  }

  public j.N.w j_5() {
    return targetPoint;
  }

  public void N(j.N.w v) {
    sourcePoint = v;
  }

  public void j(j.N.w v) {
    targetPoint = v;
  }
}
