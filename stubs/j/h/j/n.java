// Stand-in for the graph library's priority queue of nodes by int (obfuscated j.h.j.n).
package j.h.j;

import j.t.w;

public class n extends Prio {
  public boolean j_4() {
    return count() == 0;
  }

  public boolean j_5(w node) {
    return has(node);
  }

  public void j(w node, int prio) {
    put(node, prio);
  }

  public w N_4() {
    return (w)least();
  }

  public w j_6() {
    return (w)takeLeast(false);
  }

  public void N(w node, int prio) {
    put(node, prio);
  }

  public void N() {
    clear();
  }

  public int j(w node) {
    return (Integer)priority(node);
  }

  public void j() {
    clear();
  }
}
