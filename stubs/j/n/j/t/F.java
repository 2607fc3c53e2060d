// Stand-in for the graph library's AbstractInputHandler (obfuscated j.n.j.t.F).
package j.n.j.t;

public class F {
  public boolean j(Object a) {
    throw new UnsupportedOperationException();
  }

  public void j(j_2 a) {
    throw new UnsupportedOperationException();
  }
}
