// Stand-in for the graph library's neighbourhood local view creator (obfuscated j.Z.nA): its settings and focus nodes
// and edges; it builds no view graph.
package j.Z;

import j.q.jE;
import j.t.c;
import j.t.w;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class nA {
  private final Set<w> focusNodes = new LinkedHashSet<>();
  private final Set<c> focusEdges = new LinkedHashSet<>();
  private int maximumGraphDistance;
  private byte neighborhoodType;
  private byte edgePolicy;
  private boolean hierarchyAware;
  private int focusedFolderPolicy;
  private boolean singleFocus;
  private int triggerDelay;
  private jE layouter;

  public int N_9() {
    return maximumGraphDistance;
  }

  public void t(int p0) {
    maximumGraphDistance = p0;
  }

  public byte t_3() {
    return neighborhoodType;
  }

  public void N(byte p0) {
    neighborhoodType = p0;
  }

  public byte N_10() {
    return edgePolicy;
  }

  public void j(byte p0) {
    edgePolicy = p0;
  }

  public boolean N_11() {
    return hierarchyAware;
  }

  public void N(boolean p0) {
    hierarchyAware = p0;
  }

  public int t_4() {
    return focusedFolderPolicy;
  }

  public void N(int p0) {
    focusedFolderPolicy = p0;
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
