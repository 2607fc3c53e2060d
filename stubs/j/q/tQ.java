// Stand-in for the graph library's EdgeLabelLayout (obfuscated j.q.tQ).
package j.q;

public class tQ {
  private Object modelParameter;

  /**
   * Getters but j_11 throw; the library's return values.
   */
  public Object j_12() {
    throw new UnsupportedOperationException();
  }

  public Object j() {
    throw new UnsupportedOperationException();
  }

  public Object j_11() {
    return modelParameter;
  }

  public void j(Object v) {
    modelParameter = v;
  }

  public Object j_10() {
    throw new UnsupportedOperationException();
  }

  public Object j_6() {
    throw new UnsupportedOperationException();
  }
}
