// Stand-in for the graph library's binary-heap int priority queue of nodes (obfuscated j.h.j.u).
package j.h.j;

import j.t.w;

public class u extends n {
  public void q(w node, int prio) {
    put(node, prio);
  }

  public void t(w node, int prio) {
    put(node, prio);
  }

  public int N_5() {
    return j(N_4());
  }

  public void j_8(w node) {
    remove(node);
  }

  public int j_7() {
    return count();
  }
}
