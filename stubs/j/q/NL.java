// Stand-in for the graph library's PartitionPlacer (obfuscated j.q.NL).
package j.q;

import j.t.i;

public class NL {
  public void j(NU a, i b, i c) {
    throw new UnsupportedOperationException();
  }
}
