// Stand-in for the graph library's BufferedLayouter (obfuscated j.q.j4).
package j.q;

public class j4 extends jf {
  public Object j_5(NU a) {
    throw new UnsupportedOperationException();
  }

  public Object j(j.t.R a, jj b) {
    throw new UnsupportedOperationException();
  }

  public void doLayout(NU a) {
    throw new UnsupportedOperationException();
  }

  public void j_6(j.t.R a, jj b) {
    throw new UnsupportedOperationException();
  }

  public boolean canLayout(NU a) {
    throw new UnsupportedOperationException();
  }
}
