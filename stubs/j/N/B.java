// Stand-in for the graph library's line segment (obfuscated j.N.B): holds its end points; computes nothing.
package j.N;

/**
 * Only holds the two end points given to the constructor; every other method throws
 * UnsupportedOperationException, where the library segment computes its geometry.
 */
public class B implements L {
  private final w first;
  private final w second;

  public B(w first, w second) {
    this.first = first;
    this.second = second;
  }

  public w j_5() {
    return first;
  }

  public w N_4() {
    return second;
  }

  public boolean N() {
    throw new UnsupportedOperationException();
  }

  public boolean j_4() {
    throw new UnsupportedOperationException();
  }

  public boolean N(double y) {
    throw new UnsupportedOperationException();
  }

  public boolean j(double x) {
    throw new UnsupportedOperationException();
  }

  public double h() {
    throw new UnsupportedOperationException();
  }

  public double t() {
    throw new UnsupportedOperationException();
  }

  public double j_6() {
    throw new UnsupportedOperationException();
  }

  public T j() {
    throw new UnsupportedOperationException();
  }

  public boolean j(T rectangle) {
    throw new UnsupportedOperationException();
  }

  public boolean N(w point) {
    throw new UnsupportedOperationException();
  }

  public boolean j(w point) {
    throw new UnsupportedOperationException();
  }

  public Object j_7() {
    throw new UnsupportedOperationException();
  }

  public F j_8() {
    throw new UnsupportedOperationException();
  }

  public double N_5() {
    throw new UnsupportedOperationException();
  }

  public double q() {
    throw new UnsupportedOperationException();
  }
}
