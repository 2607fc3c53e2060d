// Stand-in for the graph library's double priority queue of objects (obfuscated j.h.j.E).
package j.h.j;

public class E extends Prio {
  public void q(Object key, double prio) {
    put(key, prio);
  }

  public void j(Object key, double prio) {
    put(key, prio);
  }

  public void t(Object key, double prio) {
    put(key, prio);
  }

  public void N(Object key, double prio) {
    put(key, prio);
  }

  public Object N() {
    return takeLeast(false);
  }

  public Object j() {
    return least();
  }

  public double j_4() {
    return j_7(j());
  }

  public boolean j(Object key) {
    return has(key);
  }

  public boolean j_5() {
    return count() == 0;
  }

  public int j_6() {
    return count();
  }

  public double j_7(Object key) {
    return (Double)priority(key);
  }

  public void j_8(Object key) {
    remove(key);
  }

  public void N_4() {
    clear();
  }

  public void j_9() {
    clear();
  }
}
