// Stand-in for the graph library's Grouping (obfuscated j.q.F.y).
package j.q.F;

import j.t.c;
import j.t.w;

public class y {
  public Object j() {
    throw new UnsupportedOperationException();
  }

  public Object j_4() {
    throw new UnsupportedOperationException();
  }

  public Object j_5(w a) {
    throw new UnsupportedOperationException();
  }

  public Object j_6() {
    throw new UnsupportedOperationException();
  }

  public Object N(w a) {
    throw new UnsupportedOperationException();
  }

  public Object j_7(w a) {
    throw new UnsupportedOperationException();
  }

  public boolean j_8(w a) {
    throw new UnsupportedOperationException();
  }

  public boolean N_4(w a) {
    throw new UnsupportedOperationException();
  }

  public boolean j(c a) {
    throw new UnsupportedOperationException();
  }

  public Object N_5(w a) {
    throw new UnsupportedOperationException();
  }

  public Object j_9(w a) {
    throw new UnsupportedOperationException();
  }

  public Object N(w a, w b) {
    throw new UnsupportedOperationException();
  }

  public void j_10() {
    throw new UnsupportedOperationException();
  }

  public Object j(w a, w b) {
    throw new UnsupportedOperationException();
  }
}
