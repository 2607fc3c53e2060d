// Stand-in for the graph library's list-based int priority queue of nodes (obfuscated j.h.j.g).
package j.h.j;

import j.t.w;

public class g extends n {
  public int j_7() {
    return count();
  }

  public void j_8(w node) {
    remove(node);
  }

  public void t(w node, int prio) {
    put(node, prio);
  }

  public w q() {
    return (w)takeLeast(false);
  }

  public w t() {
    return (w)takeLeast(true);
  }

  public void N(w node) {
    put(node, j(node) + 1);
  }

  public void t(w node) {
    put(node, j(node) - 1);
  }
}
