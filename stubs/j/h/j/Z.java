// Stand-in for the graph library's tree-based int priority queue of nodes (obfuscated j.h.j.Z).
package j.h.j;

import j.t.w;

public class Z extends n {
  public void j_7(w node) {
    remove(node);
  }
}
