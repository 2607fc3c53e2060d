// Stand-in for the graph library's EdgeOppositeNodeLabelModel (obfuscated j.q.Nf).
package j.q;

import j.N.d;
import j.N.m;

public class Nf {
  /**
   * Every method throws here, unlike the library's model.
   */
  public Object j_4() {
    throw new UnsupportedOperationException();
  }

  public Object j(m a, NB b, Object c) {
    throw new UnsupportedOperationException();
  }

  public Object j(d a, NB b) {
    throw new UnsupportedOperationException();
  }

  public Object j(C a, NB b) {
    throw new UnsupportedOperationException();
  }
}
