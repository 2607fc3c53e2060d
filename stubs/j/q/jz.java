// Stand-in for the graph library's InterEdgeRouter (obfuscated j.q.jz).
package j.q;

import j.t.i;

public class jz {
  public void j(NU a, i b, i c) {
    throw new UnsupportedOperationException();
  }
}
