// Stand-in for the graph library's FreeEdgeLabelModel (obfuscated j.q.ju).
package j.q;

import j.N.d;
import j.N.m;

public class ju {
  /**
   * Every method throws here, unlike the library's model.
   */
  public Object j_4() {
    throw new UnsupportedOperationException();
  }

  public Object j(d a, tc b, NB c, NB d) {
    throw new UnsupportedOperationException();
  }

  public Object j(m a, tc b, NB c, NB d, Object e) {
    throw new UnsupportedOperationException();
  }

  public Object j(tQ a, tc b, NB c, NB d) {
    throw new UnsupportedOperationException();
  }
}
