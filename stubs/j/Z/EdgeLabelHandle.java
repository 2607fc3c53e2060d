// Helper of the graph library stand-in, not a library class: the library's edge label, whose name no caller gives;
// its text, font size and style, and its place (model, position, label model and parameter) as set. The view paints
// its text by the edge.
package j.Z;

public class EdgeLabelHandle {
  private final String text;
  private final byte model;
  private byte position;
  private int fontSize = 12;
  private int fontStyle;
  private Object labelModel;
  private Object modelParameter;

  public EdgeLabelHandle(String text, byte model) {
    this.text = text;
    this.model = model;
  }

  public String getText() {
    return text;
  }

  public void setPosition(byte position) {
    this.position = position;
  }

  public void setFontSize(int size) {
    fontSize = size;
  }

  public int getFontSize() {
    return fontSize;
  }

  public void setFontStyle(int style) {
    fontStyle = style;
  }

  public int getFontStyle() {
    return fontStyle;
  }

  public void setLabelModel(Object model) {
    labelModel = model;
  }

  public void setModelParameter(Object parameter) {
    modelParameter = parameter;
  }

  /** The library's auto-rotating slider label model: places a label along the edge at a distance from it. */
  public static class SliderModel {
    private double distance;

    public void setDistance(double distance) {
      this.distance = distance;
    }

    /** The middle of the edge, as a ratio of its length. */
    public Object getDefaultParameter() {
      return 0.5;
    }
  }
}
