// Stand-in for the graph library's ViewPortConfigurator (obfuscated j.n.z): holds its settings; j(Object) takes the
// graph, or configures a view given (not rebuilt: that fits the view to the graph's drawing).
package j.n;

import j.Z.Pu;
import j.Z.jN;

public class z {
  private Pu graph2D;
  private double scalingFactor;
  private int margin;
  private byte clipType;
  private byte sizeType;
  private int customWidth;
  private int customHeight;
  private jN graph2DView;

  public void j(Object v) {
    // A view given here throws UnsupportedOperationException, unlike the library's configurator,
    // which configures that view.
    if (v instanceof jN) throw new UnsupportedOperationException();
    graph2D = (Pu)v;
  }

  public void j(double v) {
    scalingFactor = v;
  }

  public double j() {
    return scalingFactor;
  }

  public void t(int v) {
    margin = v;
  }

  public int j_4() {
    return margin;
  }

  public void j(byte v) {
    clipType = v;
  }

  public byte j_5() {
    return clipType;
  }

  public void N(byte v) {
    sizeType = v;
  }

  public byte N() {
    return sizeType;
  }

  public void N(int v) {
    customWidth = v;
  }

  public int t() {
    return customWidth;
  }

  public void j(int v) {
    customHeight = v;
  }

  public int N_4() {
    return customHeight;
  }

  public void N(Object v) {
    graph2DView = (jN)v;
  }

  public Pu j_6() {
    return graph2D;
  }

  public jN j_7() {
    return graph2DView;
  }
}
