// Stand-in for the graph library's node placer (obfuscated j.q.q.c), the base of the tree node placers: placing
// a subtree is the layout algorithm, not rebuilt.
package j.q.q;

import j.q.NU;
import j.t.u;
import j.t.w;

public class c {
  public Object j(ju a, NU b, w c) {
    throw new UnsupportedOperationException();
  }

  public void j(w a, u b) {
    throw new UnsupportedOperationException();
  }

  public Object j(j.t.i a, j.t.i b, NU c, w d, byte e) {
    throw new UnsupportedOperationException();
  }
}
