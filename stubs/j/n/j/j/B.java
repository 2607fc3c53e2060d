// Stand-in for the graph library's NodeLayoutInputHandler (obfuscated j.n.j.j.B).
package j.n.j.j;

import j.n.j.t.F;

public class B extends F {
  public boolean j(Object a) {
    throw new UnsupportedOperationException();
  }

  public void j(j.n.j.t.j_2 a) {
    throw new UnsupportedOperationException();
  }
}
