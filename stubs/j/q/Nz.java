// Stand-in for the graph library's SelfLoopLayouter (obfuscated j.q.Nz).
package j.q;

public class Nz extends jf {
  private int cornerApproximationPointsCount;
  private double lineDistance;
  private boolean smartSelfloopPlacementEnabled;
  private byte layoutStyle;
  private boolean keepAllSelfloopLayoutsEnabled;

  public int j_5() {
    return cornerApproximationPointsCount;
  }

  public void j(int v) {
    cornerApproximationPointsCount = v;
  }

  public void j(double v) {
    lineDistance = v;
  }

  public double j_6() {
    return lineDistance;
  }

  public boolean N() {
    return smartSelfloopPlacementEnabled;
  }

  public void N(boolean v) {
    smartSelfloopPlacementEnabled = v;
  }

  public byte j_7() {
    return layoutStyle;
  }

  public void j(byte v) {
    layoutStyle = v;
  }

  /**
   * This throws here, so neither the core layouter nor self-loop routing runs, unlike the library
   * stage.
   */
  public void doLayout(NU a) {
    throw new UnsupportedOperationException();
  }

  public boolean canLayout(NU a) {
    throw new UnsupportedOperationException();
  }

  public boolean j_8() {
    return keepAllSelfloopLayoutsEnabled;
  }

  public void j(boolean v) {
    keepAllSelfloopLayoutsEnabled = v;
  }
}
