// Stand-in for the graph library's HierarchicGraphEncoderFactory (obfuscated j.n.N.j_2).
package j.n.N;

/**
 * Every method throws UnsupportedOperationException in this stub, whereas the library's factory
 * returns the encoders.
 */
public class j_2 {
  public Object j(U a) {
    throw new UnsupportedOperationException();
  }

  public Object j() {
    throw new UnsupportedOperationException();
  }

  public Object N(U a) {
    throw new UnsupportedOperationException();
  }

  public Object t(U a) {
    throw new UnsupportedOperationException();
  }

  public Object q(U a) {
    throw new UnsupportedOperationException();
  }
}
