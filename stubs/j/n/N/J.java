// Stand-in for the graph library's DefaultParserFactory (obfuscated j.n.N.J).
package j.n.N;

import j.Z.Pu;

/**
 * Throws UnsupportedOperationException throughout, unlike the library's factory.
 */
public class J {
  public Object j(Pu a, e b) {
    throw new UnsupportedOperationException();
  }

  public Object j(Pu a) {
    throw new UnsupportedOperationException();
  }

  public Object N(Pu a, e b) {
    throw new UnsupportedOperationException();
  }

  public Object t(Pu a, e b) {
    throw new UnsupportedOperationException();
  }
}
