// Stand-in for the graph library's class j.Z.j7 (obfuscated name).
package j.Z;

import j.N.w;

public class j7 {
  private byte portLocationPolicy;

  public byte j() {
    return portLocationPolicy;
  }

  public void j(byte p0) {
    portLocationPolicy = p0;
  }

  /**
   * All three lookups throw here.
   */
  public Object j(bl p0, Bo p1) {
    throw new UnsupportedOperationException();
  }

  public Object j(qP p0, w p1) {
    throw new UnsupportedOperationException();
  }

  public Object j(w p0) {
    throw new UnsupportedOperationException();
  }
}
