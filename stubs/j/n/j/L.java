// Stand-in for the graph library's Future (obfuscated j.n.j.L).
package j.n.j;

public class L {
  public Object j() {
    throw new UnsupportedOperationException();
  }

  public boolean j_4() {
    throw new UnsupportedOperationException();
  }

  public void j(Object a) {
    throw new UnsupportedOperationException();
  }
}
