// Stand-in for the graph library's EdgeLayout (obfuscated j.q.tc): the end points and the bends between them.
package j.q;

import j.N.w;

import java.util.ArrayList;
import java.util.List;

public class tc {
  private final List<w> points = new ArrayList<>();
  private w sourcePoint;
  private w targetPoint;

  public int j_4() {
    return points.size();
  }

  public w j(int a) {
    return points.get(a);
  }

  public void j(int a, double b, double c) {
    points.set(a, new w(b, c));
  }

  public void j(double a, double b) {
    points.add(new w(a, b));
  }

  public void j() {
    points.clear();
  }

  public w N() {
    return sourcePoint;
  }

  public w j_5() {
    return targetPoint;
  }

  public void N(w v) {
    sourcePoint = v;
  }

  public void j(w v) {
    targetPoint = v;
  }
}
