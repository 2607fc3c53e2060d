// Stand-in for the graph library's inter-edge configurator (obfuscated j.Z.N.q); it configures no realizers.
package j.Z.N;

import j.t.c;
import j.t.w;

public class q {
  public void j(c p0, boolean p1, w p2, w p3) {
    throw new UnsupportedOperationException();
  }
}
