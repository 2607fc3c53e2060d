// Stand-in for the graph library's class j.Z.nH (obfuscated name).
package j.Z;

import j.t.c;
import j.t.w;
import java.util.Iterator;

public class nH extends n_ {
  private boolean singleFocus;
  private int triggerDelay;

  public byte j_4() {
    throw new UnsupportedOperationException();
  }

  public boolean j_5() {
    return singleFocus;
  }

  public void j(boolean p0) {
    singleFocus = p0;
  }

  public int j_6() {
    return triggerDelay;
  }

  public void j(int p0) {
    triggerDelay = p0;
  }

  public void N_5(c p0) {
    throw new UnsupportedOperationException();
  }

  public void j_7(c p0) {
    throw new UnsupportedOperationException();
  }

  public boolean j_8(c p0) {
    throw new UnsupportedOperationException();
  }

  public void h() {
    throw new UnsupportedOperationException();
  }

  public Iterator N_6() {
    throw new UnsupportedOperationException();
  }

  public void j_9(w p0) {
    throw new UnsupportedOperationException();
  }

  public void N_7(w p0) {
    throw new UnsupportedOperationException();
  }

  public boolean j_10(w p0) {
    throw new UnsupportedOperationException();
  }

  public void b() {
    throw new UnsupportedOperationException();
  }

  public Iterator j_11() {
    throw new UnsupportedOperationException();
  }

  public void n() {
    throw new UnsupportedOperationException();
  }

  public void P() {
    throw new UnsupportedOperationException();
  }

  public Object j_13() {
    throw new UnsupportedOperationException();
  }
}
