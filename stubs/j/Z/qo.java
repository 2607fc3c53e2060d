// Stand-in for the graph library's polyline edge realizer (obfuscated j.Z.qo).
package j.Z;

public class qo extends qZ {
  public qo() {
  }

  public qo(qZ realizer) {
    super(realizer);
  }

  private Object lineType;
  private java.awt.Color lineColor;
  private Object arrow;

  public void setLineType(Object type) {
    lineType = type;
  }

  public void setLineColor(java.awt.Color color) {
    lineColor = color;
  }

  public void setArrow(Object a) {
    arrow = a;
  }
}
