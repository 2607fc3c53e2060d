// Stand-in for the graph library's GroupNodeRealizerSerializer (obfuscated j.n.j.q.j_).
package j.n.j.q;

import j.Z.qP;
import j.n.j.N.a;
import j.n.j.N.g;
import j.n.j.t.j_2;

public class j_ extends core.io.graphml.graph2d.ShapeSerializer {
  public String j_4() {
    throw new UnsupportedOperationException();
  }

  public Class j() {
    throw new UnsupportedOperationException();
  }

  public void N(qP a, g b, a c) {
    throw new UnsupportedOperationException();
  }

  public void j(qP a, Object b, j_2 c) {
    throw new UnsupportedOperationException();
  }
}
