// Stand-in for the graph library's node port reader base (readable twin; the wrappers never name its obfuscated
// name).
package core.io.graphml.graph2d;

import j.Z.bl;
import j.n.j.t.j_2;

public class AbstractReadNodePortHandlerHandle {
  public String j_6() {
    throw new UnsupportedOperationException();
  }

  public void j(bl a, Object b, j_2 c) {
    throw new UnsupportedOperationException();
  }
}
