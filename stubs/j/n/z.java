// Stand-in for the graph library's ViewPortConfigurator (obfuscated j.n.z).
package j.n;

public class z {
  private Object graph2D;
  private double scalingFactor;
  private int margin;
  private byte clipType;
  private byte sizeType;
  private int customWidth;
  private int customHeight;
  private Object graph2DView;

  public void j(Object v) {
    graph2D = v;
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
    graph2DView = v;
  }

  public Object j_6() {
    return graph2D;
  }

  public Object j_7() {
    return graph2DView;
  }
}
