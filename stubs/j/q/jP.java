// Stand-in for the graph library's EdgeReversalStage (obfuscated j.q.jP): reverses a single edge given.
package j.q;

import j.t.c;

public class jP extends jf {
  public boolean canLayout(NU a) {
    throw new UnsupportedOperationException();
  }

  public void doLayout(NU a) {
    throw new UnsupportedOperationException();
  }

  public void N(NU a) {
    throw new UnsupportedOperationException();
  }

  public void j(NU a, c b) {
    a.reverseEdge(b);
  }
}
