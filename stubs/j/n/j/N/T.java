// Stand-in for the graph library's PortProvider (obfuscated j.n.j.N.T).
package j.n.j.N;

import j.t.c;
import j.t.w;
import java.util.Collection;

public class T {
  public Collection j(w a, a b) {
    throw new UnsupportedOperationException();
  }

  public Object N(c a, a b) {
    throw new UnsupportedOperationException();
  }

  public Object j(c a, a b) {
    throw new UnsupportedOperationException();
  }
}
