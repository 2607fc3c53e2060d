// Stand-in for the graph library's DictionaryLookup (obfuscated j.n.j.j5).
package j.n.j;

/**
 * Every method throws UnsupportedOperationException; no entries are kept.
 */
public class j5 {
  public void j(Object a, Object b) {
    throw new UnsupportedOperationException();
  }

  public Object j(Object a) {
    throw new UnsupportedOperationException();
  }

  public boolean j_4(Object a) {
    throw new UnsupportedOperationException();
  }

  public void j_5(Object a) {
    throw new UnsupportedOperationException();
  }
}
