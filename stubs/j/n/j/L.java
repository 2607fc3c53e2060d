// Stand-in for the graph library's Future (obfuscated j.n.j.L): holds a value once it is determined.
package j.n.j;

public class L {
  private Object value;
  private boolean determined;

  public Object j() {
    return value;
  }

  public boolean j_4() {
    return determined;
  }

  public void j(Object a) {
    value = a;
    determined = true;
  }
}
