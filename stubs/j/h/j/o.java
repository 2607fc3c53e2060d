// Stand-in for the graph library's int priority queue of objects (obfuscated j.h.j.o).
package j.h.j;

public class o extends Prio {
  public void q(Object key, int prio) {
    put(key, prio);
  }

  public void j(Object key, int prio) {
    put(key, prio);
  }

  public void t(Object key, int prio) {
    put(key, prio);
  }

  public void N(Object key, int prio) {
    put(key, prio);
  }

  public Object N() {
    return takeLeast(false);
  }

  public Object j() {
    return least();
  }

  public int N_4() {
    return j_6(j());
  }

  public boolean j(Object key) {
    return has(key);
  }

  public boolean j_4() {
    return count() == 0;
  }

  public int j_5() {
    return count();
  }

  public int j_6(Object key) {
    return (Integer)priority(key);
  }

  public void j_7(Object key) {
    remove(key);
  }

  public void N_5() {
    clear();
  }

  public void j_8() {
    clear();
  }
}
