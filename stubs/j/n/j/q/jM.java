// Stand-in for the graph library's ConfigurationFactory (obfuscated j.n.j.q.jM).
package j.n.j.q;

import j.Z.qa;
import j.n.j.t.j_2;

public class jM {
  public void j(Object a, qa b, j_2 c) {
    throw new UnsupportedOperationException();
  }
}
