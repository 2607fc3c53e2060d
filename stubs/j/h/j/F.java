// Stand-in for the graph library's binary-heap priority queue of nodes by comparable priority (obfuscated j.h.j.F).
package j.h.j;

import j.t.w;

import java.util.Comparator;

public class F extends j_2 {
  public F(Comparator<?> order) {
    super(order);
  }

  public void t(w node, Object prio) {
    put(node, prio);
  }

  public void q(w node, Object prio) {
    put(node, prio);
  }

  public Object j_8() {
    return j(N());
  }

  public void j_9(w node) {
    remove(node);
  }
}
