// Stand-in for the graph library's DefaultEncoderFactory (obfuscated j.n.N.N_2).
package j.n.N;

public class N_2 {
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
}
