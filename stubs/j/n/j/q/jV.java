// Stand-in for the graph library's GenericNodeRealizerSerializer (obfuscated j.n.j.q.jV).
package j.n.j.q;

import j.Z.qP;
import j.n.j.N.a;
import j.n.j.N.g;
import j.n.j.t.j_2;

public class jV extends AbstractNodeRealizerSerializerDelegate {
  public void j(qP a, g b, a c) {
    throw new UnsupportedOperationException();
  }
}
