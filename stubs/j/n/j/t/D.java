// Stand-in for the graph library's ParseEvent (obfuscated j.n.j.t.D).
package j.n.j.t;

import java.util.EventObject;

public class D extends EventObject {
  public D(Object source) {
    super(source);
  }

  public Object j() {
    throw new UnsupportedOperationException();
  }

  public Object j_4() {
    throw new UnsupportedOperationException();
  }
}
