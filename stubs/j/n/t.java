// Stand-in for the graph library's LinkMap (obfuscated j.n.t).
package j.n;

public class t {
  private String mapName;

  public String j() {
    return mapName;
  }

  public void j(String v) {
    mapName = v;
  }

  public Object j(Object a) {
    throw new UnsupportedOperationException();
  }

  public void j(Object a, Object b) {
    throw new UnsupportedOperationException();
  }

  public void j_4(Object a) {
    throw new UnsupportedOperationException();
  }

  public void j_5() {
    throw new UnsupportedOperationException();
  }
}
