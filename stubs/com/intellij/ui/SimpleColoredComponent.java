// Stand-in for the IDE platform's label made of styled fragments: a JLabel showing the fragments as HTML.
package com.intellij.ui;

import javax.swing.JLabel;

public class SimpleColoredComponent extends JLabel {
  private final StringBuilder myFragments = new StringBuilder();
  private final StringBuilder myPlainText = new StringBuilder();

  public void append(String fragment, SimpleTextAttributes attributes) {
    String escaped = fragment.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    // Only bold, smaller and colour reach the label here; the platform component also draws italic
    // and other styles.
    if ((attributes.getStyle() & java.awt.Font.BOLD) != 0) escaped = "<b>" + escaped + "</b>";
    if (attributes.isSmaller()) escaped = "<small>" + escaped + "</small>";
    if (attributes.getFgColor() != null) escaped = "<font color='#" + Integer.toHexString(attributes.getFgColor().getRGB() & 0xFFFFFF) + "'>" + escaped + "</font>";
    myFragments.append(escaped);
    myPlainText.append(fragment);
    setText("<html>" + myFragments + "</html>");
  }

  public void clear() {
    myFragments.setLength(0);
    myPlainText.setLength(0);
    setText("");
  }

  /** The fragments' text without styles. */
  public String getCharSequence() {
    return myPlainText.toString();
  }

  public void setIconOnTheRight(boolean iconOnTheRight) {
    setHorizontalTextPosition(iconOnTheRight ? LEFT : RIGHT);
  }
}
