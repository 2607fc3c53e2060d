// Stand-in for the graph library's class j.Z.qf (obfuscated name).
package j.Z;

import j.n.j.N.F;
import j.n.j.N.a;
import j.n.j.N.g;
import j.n.j.t.d;
import j.n.j.t.j_2;
import org.w3c.dom.NamedNodeMap;

/**
 * Every method throws UnsupportedOperationException in this stub.
 */
public class qf {
  public void j(F p0) {
    throw new UnsupportedOperationException();
  }

  public void j(Bo p0, g p1, a p2) {
    throw new UnsupportedOperationException();
  }

  public void j(d p0) {
    throw new UnsupportedOperationException();
  }

  public Object j(NamedNodeMap p0, j_2 p1) {
    throw new UnsupportedOperationException();
  }
}
