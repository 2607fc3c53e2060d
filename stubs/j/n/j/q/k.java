// Stand-in for a graph library type (obfuscated j.n.j.q.k), used here as a type only.
package j.n.j.q;

import j.Z.bl;
import j.n.j.t.j_2;

public class k {
  public void j(bl a, Object b, j_2 c) {
    throw new UnsupportedOperationException();
  }
}
