// Stand-in for the graph library's bend list (obfuscated j.Z.N0): the bends of an edge in path order.
package j.Z;

import j.t.P;

public class N0 extends P {
  public Object j_12() {
    return isEmpty() ? null : get(0);
  }

  public Object j_13() {
    throw new UnsupportedOperationException();
  }
}
