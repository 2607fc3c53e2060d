// Stand-in for the graph library's node label (obfuscated j.Z.qS): its colours.
package j.Z;

import java.awt.Color;

public class qS {
  private Color backgroundColor;
  private Color textColor;

  public void setBackgroundColor(Color color) {
    backgroundColor = color;
  }

  public Color getBackgroundColor() {
    return backgroundColor;
  }

  public void setTextColor(Color color) {
    textColor = color;
  }

  public Color getTextColor() {
    return textColor;
  }
}
