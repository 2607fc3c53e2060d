// Stand-in for the graph library's ParsePrecedence (obfuscated j.n.j.t.o).
package j.n.j.t;


public class o {
  public String j() {
    throw new UnsupportedOperationException();
  }

  public int compareTo(Object a) {
    throw new UnsupportedOperationException();
  }
}
