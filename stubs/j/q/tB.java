// Stand-in for a graph library type (obfuscated j.q.tB), used here as a type only.
package j.q;

public class tB {
  public int j() {
    throw new UnsupportedOperationException();
  }

  public double N() {
    throw new UnsupportedOperationException();
  }

  public Object j_4() {
    throw new UnsupportedOperationException();
  }

  public byte j_5() {
    throw new UnsupportedOperationException();
  }

  public double j_6() {
    throw new UnsupportedOperationException();
  }
}
