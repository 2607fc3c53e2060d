// Stand-in for the graph library's PartitionFinder (obfuscated j.q.t_).
package j.q;

import j.t.o;

public class t_ {
  public void j(NU a, o b) {
    throw new UnsupportedOperationException();
  }
}
