// Stand-in for the graph library's OutputHandlerProvider (obfuscated j.n.j.N.e).
package j.n.j.N;

public class e {
  public void j(Y a) {
    throw new UnsupportedOperationException();
  }
}
