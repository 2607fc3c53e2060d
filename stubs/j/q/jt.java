// Stand-in for the graph library's ComponentLayouter (obfuscated j.q.jt).
package j.q;

import j.N.m;

public class jt extends jf {
  private m preferredLayoutSize;
  private boolean labelAwarenessEnabled;
  private boolean componentArrangementEnabled;
  private double gridSpacing;
  private double componentSpacing;
  private boolean groupingActive;
  private byte style;

  public void j(double a, double b) {
    throw new UnsupportedOperationException();
  }

  public void j(m v) {
    preferredLayoutSize = v;
  }

  public m j_5() {
    return preferredLayoutSize;
  }

  public boolean canLayout(NU a) {
    throw new UnsupportedOperationException();
  }

  /**
   * This throws here, so components are not split, laid out or arranged, as the library stage
   * would do.
   */
  public void doLayout(NU a) {
    throw new UnsupportedOperationException();
  }

  public void N(boolean v) {
    labelAwarenessEnabled = v;
  }

  public boolean N() {
    return labelAwarenessEnabled;
  }

  public void t(boolean v) {
    componentArrangementEnabled = v;
  }

  public boolean t() {
    return componentArrangementEnabled;
  }

  public double N_4() {
    return gridSpacing;
  }

  public void N(double v) {
    gridSpacing = v;
  }

  public double j_7() {
    return componentSpacing;
  }

  public void j(double v) {
    componentSpacing = v;
  }

  public boolean j_8() {
    return groupingActive;
  }

  public void j(boolean v) {
    groupingActive = v;
  }

  public byte j_9() {
    return style;
  }

  public void j(byte v) {
    style = v;
  }
}
