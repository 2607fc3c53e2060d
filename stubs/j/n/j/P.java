// Stand-in for the graph library's InputHandlerQueryPredicate (obfuscated j.n.j.P).
package j.n.j;

import j.n.j.t.Y;

public class P {
  public boolean j(Y a) {
    throw new UnsupportedOperationException();
  }
}
