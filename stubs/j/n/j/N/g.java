// Stand-in for the graph library's XmlWriter (obfuscated j.n.j.N.g).
package j.n.j.N;

/**
 * Every method throws UnsupportedOperationException instead of writing, so any code that writes
 * XML through this class or a subclass fails at its first call.
 */
public class g {
  public Object N(String a) {
    throw new UnsupportedOperationException();
  }

  public void j() {
    throw new UnsupportedOperationException();
  }

  public Object j(String a, String b, String c) {
    throw new UnsupportedOperationException();
  }

  public Object j(String a, String b) {
    throw new UnsupportedOperationException();
  }

  public Object j(String a, String b, String c, String d) {
    throw new UnsupportedOperationException();
  }

  public Object j(Object a) {
    throw new UnsupportedOperationException();
  }

  public Object N(String a, String b) {
    throw new UnsupportedOperationException();
  }

  public Object t(String a) {
    throw new UnsupportedOperationException();
  }

  public Object N() {
    throw new UnsupportedOperationException();
  }

  public Object j_4() {
    throw new UnsupportedOperationException();
  }

  public void N_4() {
    throw new UnsupportedOperationException();
  }

  public Object j_5() {
    throw new UnsupportedOperationException();
  }

  public Object j(String a) {
    throw new UnsupportedOperationException();
  }

  public Object t(String a, String b) {
    throw new UnsupportedOperationException();
  }

  public Object j(t a) {
    throw new UnsupportedOperationException();
  }

  public Object j(String a, double b) {
    throw new UnsupportedOperationException();
  }

  public Object j(String a, long b) {
    throw new UnsupportedOperationException();
  }

  public Object j(String a, boolean b) {
    throw new UnsupportedOperationException();
  }
}
