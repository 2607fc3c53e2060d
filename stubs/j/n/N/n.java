// Stand-in for the graph library's EncoderFactory (obfuscated j.n.N.n).
package j.n.N;

public class n {
  public Object j() {
    throw new UnsupportedOperationException();
  }

  public Object N(U a) {
    throw new UnsupportedOperationException();
  }

  public Object t(U a) {
    throw new UnsupportedOperationException();
  }

  public Object j(U a) {
    throw new UnsupportedOperationException();
  }
}
