// Stand-in for the graph library's DefaultHierarchicParserFactory (obfuscated j.n.N.G).
package j.n.N;

import j.Z.Pu;

/**
 * Throws UnsupportedOperationException throughout, unlike the library's factory.
 */
public class G {
  public Object j(Pu a, e b) {
    throw new UnsupportedOperationException();
  }

  public Object j(Pu a) {
    throw new UnsupportedOperationException();
  }

  public Object N(Pu a, e b) {
    throw new UnsupportedOperationException();
  }

  public Object j(Pu a, g b) {
    throw new UnsupportedOperationException();
  }

  public Object t(Pu a, e b) {
    throw new UnsupportedOperationException();
  }
}
