// Stand-in for the graph library's NodePortUserDataReader (obfuscated j.n.j.q.jL).
package j.n.j.q;

import j.Z.bl;
import j.n.j.t.j_2;

public class jL extends core.io.graphml.graph2d.AbstractReadNodePortHandlerHandle {
  public String j_6() {
    throw new UnsupportedOperationException();
  }

  public void j(bl a, Object b, j_2 c) {
    throw new UnsupportedOperationException();
  }
}
