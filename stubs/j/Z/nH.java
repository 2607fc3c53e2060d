// Stand-in for the graph library's local view creator driven by focus nodes and edges (obfuscated j.Z.nH): its
// settings and focus sets; the subclasses pick what the view graph shows.
package j.Z;

import j.t.c;
import j.t.w;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class nH extends n_ {
  private final Set<w> focusNodes = new LinkedHashSet<>();
  private final Set<c> focusEdges = new LinkedHashSet<>();
  private boolean singleFocus;
  private int triggerDelay;

  /**
   * j_4, n, P and j_13 throw here; focus changes and the trigger delay only update the stored
   * values and start no rebuild.
   */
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
    focusEdges.add(p0);
  }

  public void j_7(c p0) {
    focusEdges.remove(p0);
  }

  public boolean j_8(c p0) {
    return focusEdges.contains(p0);
  }

  public void h() {
    focusEdges.clear();
  }

  public Iterator N_6() {
    return focusEdges.iterator();
  }

  public void j_9(w p0) {
    focusNodes.add(p0);
  }

  public void N_7(w p0) {
    focusNodes.remove(p0);
  }

  public boolean j_10(w p0) {
    return focusNodes.contains(p0);
  }

  public void b() {
    focusNodes.clear();
  }

  public Iterator j_11() {
    return focusNodes.iterator();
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
