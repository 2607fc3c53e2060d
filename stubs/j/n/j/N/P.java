// Stand-in for the graph library's AbstractSerializer (obfuscated j.n.j.N.P).
package j.n.j.N;


public class P {
  public void j(F a) {
    throw new UnsupportedOperationException();
  }

  public void j(Object a, g b, a c) {
    throw new UnsupportedOperationException();
  }

  public boolean j_4(F a) {
    throw new UnsupportedOperationException();
  }
}
