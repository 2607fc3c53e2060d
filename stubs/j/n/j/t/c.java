// Stand-in for the graph library's ParseEventListenerAdapter (obfuscated j.n.j.t.c).
package j.n.j.t;

/**
 * Every callback here throws UnsupportedOperationException; the library's parse listener adapter
 * instead leaves each one empty, so subclasses override only the events they need.
 */
public class c {
  public void G(D a) {
    throw new UnsupportedOperationException();
  }

  public void F(D a) {
    throw new UnsupportedOperationException();
  }

  public void B(D a) {
    throw new UnsupportedOperationException();
  }

  public void I(D a) {
    throw new UnsupportedOperationException();
  }

  public void Z(D a) {
    throw new UnsupportedOperationException();
  }

  public void o(D a) {
    throw new UnsupportedOperationException();
  }

  public void h(D a) {
    throw new UnsupportedOperationException();
  }

  public void n(D a) {
    throw new UnsupportedOperationException();
  }

  public void N(D a) {
    throw new UnsupportedOperationException();
  }

  public void r(D a) {
    throw new UnsupportedOperationException();
  }

  public void P(D a) {
    throw new UnsupportedOperationException();
  }

  public void d(D a) {
    throw new UnsupportedOperationException();
  }

  public void t(D a) {
    throw new UnsupportedOperationException();
  }

  public void b(D a) {
    throw new UnsupportedOperationException();
  }

  public void q(D a) {
    throw new UnsupportedOperationException();
  }

  public void j(D a) {
    throw new UnsupportedOperationException();
  }
}
