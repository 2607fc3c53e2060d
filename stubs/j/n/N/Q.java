// Stand-in for the graph library's XGMLEncoder (obfuscated j.n.N.Q).
package j.n.N;

public class Q extends H {
  public void j(String a) {
    throw new UnsupportedOperationException();
  }

  public void j(String a, double b) {
    throw new UnsupportedOperationException();
  }

  public void j(String a, int b) {
    throw new UnsupportedOperationException();
  }

  public void j(String a, Object b) {
    throw new UnsupportedOperationException();
  }

  public void j(String a, boolean b) {
    throw new UnsupportedOperationException();
  }

  public void j(String a, String b) {
    throw new UnsupportedOperationException();
  }

  public void N() {
    throw new UnsupportedOperationException();
  }

  public int j_5() {
    throw new UnsupportedOperationException();
  }
}
