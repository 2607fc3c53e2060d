// Stand-in for the graph library's DelegatingNodePlacer (obfuscated j.q.q.z).
package j.q.q;

import j.q.NU;
import j.t.u;
import j.t.w;

public class z extends c {
  private byte orientation;

  public Object j(ju a, NU b, w c) {
    throw new UnsupportedOperationException();
  }

  public void j(w a, u b) {
    throw new UnsupportedOperationException();
  }

  public Object j(j.t.i a, j.t.i b, NU c, w d, byte e) {
    throw new UnsupportedOperationException();
  }

  public void j_8(byte v) {
    orientation = v;
  }

  public byte j_9() {
    return orientation;
  }

  public Object N_4() {
    throw new UnsupportedOperationException();
  }

  public Object j_10() {
    throw new UnsupportedOperationException();
  }
}
