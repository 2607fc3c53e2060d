// Stand-in for the graph library's WriteEventHandler (obfuscated j.n.j.N.o).
package j.n.j.N;

public class o {
  public void N(R a) {
    throw new UnsupportedOperationException();
  }

  public void j(R a) {
    throw new UnsupportedOperationException();
  }
}
