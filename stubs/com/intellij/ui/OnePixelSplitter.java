// Stand-in for the IDE platform's splitter with a one-pixel divider.
package com.intellij.ui;

public class OnePixelSplitter extends JBSplitter {
  public OnePixelSplitter(float proportion) {
    super(proportion);
    setDividerSize(1);
  }
}
