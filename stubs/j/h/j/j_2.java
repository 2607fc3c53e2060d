// Stand-in for the graph library's priority queue of nodes by comparable priority (obfuscated j.h.j.j_2).
package j.h.j;

import j.t.w;

import java.util.Comparator;

public class j_2 extends Prio {
  public j_2(Comparator<?> order) {
    super(order);
  }

  public void N(w node, Object prio) {
    put(node, prio);
  }

  public void j(w node, Object prio) {
    put(node, prio);
  }

  public w j_4() {
    return (w)takeLeast(false);
  }

  public w N() {
    return (w)least();
  }

  public void j_5() {
    clear();
  }

  public boolean j_6(w node) {
    return has(node);
  }

  public Object j(w node) {
    return priority(node);
  }

  public boolean j_7() {
    return count() == 0;
  }

  public int j() {
    return count();
  }
}
