// Stand-in for the graph library's QueryInputHandlersEvent (obfuscated j.n.j.t.Y).
package j.n.j.t;

import java.util.EventObject;

public class Y extends EventObject {
  public Y(Object source) {
    super(source);
  }

  private boolean handled;

  public void j(F a) {
    throw new UnsupportedOperationException();
  }

  public Object j() {
    throw new UnsupportedOperationException();
  }

  public boolean j_4() {
    return handled;
  }

  public void j(boolean v) {
    handled = v;
  }

  public Object j_5() {
    throw new UnsupportedOperationException();
  }
}
