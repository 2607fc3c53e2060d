// Stand-in for the graph library's array-based int priority queue of nodes (obfuscated j.h.j.s).
package j.h.j;

import j.t.w;

public class s extends n {
  public void j_7(w node) {
    remove(node);
  }

  public void q(w node, int prio) {
    put(node, prio);
  }

  public void t(w node, int prio) {
    put(node, prio);
  }
}
