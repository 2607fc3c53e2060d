// Stand-in for the graph library's Entry (obfuscated j.q.N4).
package j.q;

public class N4 {
  public Object j() {
    throw new UnsupportedOperationException();
  }

  public int j_4() {
    throw new UnsupportedOperationException();
  }
}
