// Stand-in for the graph library's EdgeLayoutInputHandler (obfuscated j.n.j.j.Z).
package j.n.j.j;

import j.n.j.t.F;

public class Z extends F {
  public boolean j(Object a) {
    throw new UnsupportedOperationException();
  }

  public void j(j.n.j.t.j_2 a) {
    throw new UnsupportedOperationException();
  }
}
