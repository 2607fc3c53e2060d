// Stand-in for the graph library's SerializationHandler (obfuscated j.n.j.N.L).
package j.n.j.N;

public class L {
  public void j(F a) {
    throw new UnsupportedOperationException();
  }
}
