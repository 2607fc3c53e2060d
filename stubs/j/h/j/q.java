// Stand-in for the graph library's binary-heap double priority queue of nodes (obfuscated j.h.j.q).
package j.h.j;

import j.t.w;

public class q extends r {
  public void q(w node, double prio) {
    put(node, prio);
  }

  public void t(w node, double prio) {
    put(node, prio);
  }

  public double j_7() {
    return j(j_4());
  }

  public int j_8() {
    return count();
  }

  public void j_9(w node) {
    remove(node);
  }
}
