// Stand-in for the graph library's GraphMLXmlAttribute (obfuscated j.n.j.N.t).
package j.n.j.N;

public class t {
  public String N() {
    throw new UnsupportedOperationException();
  }

  public String t() {
    throw new UnsupportedOperationException();
  }

  public String j() {
    throw new UnsupportedOperationException();
  }
}
