// Stand-in for the graph library's StringDataProviderOutputHandler (obfuscated j.n.j.jH).
package j.n.j;

import j.n.j.N.f;

public class jH extends f {
  public void j(Object a) {
    throw new UnsupportedOperationException();
  }
}
