// Stand-in for the graph library's class j.Z.nc (obfuscated name).
package j.Z;

import j.q.jE;
import j.t.c;
import j.t.w;
import java.util.Iterator;

public class nc {
  private boolean groupByIdEnabled;
  private byte groupByPolicy;
  private Object sourceGroupidKey;
  private Object targetGroupidKey;
  private boolean singleFocus;
  private int triggerDelay;
  private jE layouter;

  public boolean N_9() {
    return groupByIdEnabled;
  }

  public void N(boolean p0) {
    groupByIdEnabled = p0;
  }

  public byte N_10() {
    return groupByPolicy;
  }

  public void j(byte p0) {
    groupByPolicy = p0;
  }

  public Object j_16() {
    return sourceGroupidKey;
  }

  public void j(Object p0) {
    sourceGroupidKey = p0;
  }

  public Object N_11() {
    return targetGroupidKey;
  }

  public void N(Object p0) {
    targetGroupidKey = p0;
  }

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

  public jE N() {
    return layouter;
  }

  public void j(jE p0) {
    layouter = p0;
  }

  public void t() {
    throw new UnsupportedOperationException();
  }

  public Object j_14() {
    throw new UnsupportedOperationException();
  }

  public Object N_8() {
    throw new UnsupportedOperationException();
  }

  public Object N(w p0) {
    throw new UnsupportedOperationException();
  }

  public Object j(w p0) {
    throw new UnsupportedOperationException();
  }

  public Object N(c p0) {
    throw new UnsupportedOperationException();
  }

  public Object j(c p0) {
    throw new UnsupportedOperationException();
  }
}
