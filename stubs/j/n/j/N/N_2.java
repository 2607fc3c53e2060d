// Stand-in for the graph library's DefaultGraphElementIdProvider (obfuscated j.n.j.N.N_2).
package j.n.j.N;

import j.n.j.j7;
import j.t.c;
import j.t.w;

public class N_2 {
  public String j(j.t.U a, a b) {
    throw new UnsupportedOperationException();
  }

  public String j(w a, a b) {
    throw new UnsupportedOperationException();
  }

  public String j(c a, a b) {
    throw new UnsupportedOperationException();
  }

  public String j(j7 a, w b, a c) {
    throw new UnsupportedOperationException();
  }
}
