// Stand-in for the graph library's priority queue of nodes by double (obfuscated j.h.j.r).
package j.h.j;

import j.t.w;

public class r extends Prio {
  public boolean j_6() {
    return count() == 0;
  }

  public boolean j_5(w node) {
    return has(node);
  }

  public void j(w node, double prio) {
    put(node, prio);
  }

  public w N_4() {
    return (w)takeLeast(false);
  }

  public w j_4() {
    return (w)least();
  }

  public void N(w node, double prio) {
    put(node, prio);
  }

  public void N() {
    clear();
  }

  public double j(w node) {
    return (Double)priority(node);
  }

  public void j() {
    clear();
  }
}
