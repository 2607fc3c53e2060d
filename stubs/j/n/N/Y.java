// Stand-in for the graph library's LabelGraphicsParser (obfuscated j.n.N.Y).
package j.n.N;

import j.Z.qp;
import java.util.Map;

public class Y extends e {
  public void j(Map a) {
    throw new UnsupportedOperationException();
  }

  public void t() {
    throw new UnsupportedOperationException();
  }

  public void j(qp a) {
    throw new UnsupportedOperationException();
  }
}
