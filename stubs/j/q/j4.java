// Stand-in for the graph library's BufferedLayouter (obfuscated j.q.j4): runs its core layouter on the graph (the
// library runs it on a copy and writes the result back, which comes to the same); the layouts it would compute apart
// from the graph are not rebuilt.
package j.q;

import j.t.R;

public class j4 extends jf {
  public Object j_5(NU a) {
    throw new UnsupportedOperationException();
  }

  public Object j(R a, jj b) {
    throw new UnsupportedOperationException();
  }

  public void j_6(R a, jj b) {
    throw new UnsupportedOperationException();
  }
}
