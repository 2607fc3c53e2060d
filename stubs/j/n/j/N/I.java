// Stand-in for the graph library's XmlNamespaceManager (obfuscated j.n.j.N.I).
package j.n.j.N;

/**
 * Every method throws UnsupportedOperationException in this stub, whereas the library's namespace
 * manager does the work.
 */
public class I {
  public String j(String a) {
    throw new UnsupportedOperationException();
  }

  public String N(String a) {
    throw new UnsupportedOperationException();
  }

  public void N(String a, String b) {
    throw new UnsupportedOperationException();
  }

  public void j(String a, String b) {
    throw new UnsupportedOperationException();
  }

  public void j() {
    throw new UnsupportedOperationException();
  }

  public void N() {
    throw new UnsupportedOperationException();
  }
}
