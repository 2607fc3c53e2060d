// Stand-in for the graph library's DiscreteNodeLabelModel (obfuscated j.q.NW).
package j.q;

import j.N.d;
import j.N.m;

public class NW {
  private double distance;

  /**
   * In this stub, each method except the distance pair throws, unlike the library's model.
   */
  public int j() {
    throw new UnsupportedOperationException();
  }

  public double j_5() {
    return distance;
  }

  public void j(double v) {
    distance = v;
  }

  public Object j_4() {
    throw new UnsupportedOperationException();
  }

  public boolean j(Object a) {
    throw new UnsupportedOperationException();
  }

  public Object j(m a, NB b, Object c) {
    throw new UnsupportedOperationException();
  }

  public Object j(C a, NB b) {
    throw new UnsupportedOperationException();
  }

  public Object j(d a, NB b) {
    throw new UnsupportedOperationException();
  }
}
