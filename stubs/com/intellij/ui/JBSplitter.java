// Stand-in for the IDE platform's splitter of two components, on Swing's split pane; a vertical one stacks them.
package com.intellij.ui;

import javax.swing.JComponent;
import javax.swing.JSplitPane;

public class JBSplitter extends JSplitPane {
  public JBSplitter(float proportion) {
    // Resize weight only shares out extra space, whereas the platform's splitter places the
    // divider at this proportion.
    setResizeWeight(proportion);
  }

  public void setFirstComponent(JComponent component) {
    setLeftComponent(component);
  }

  public void setSecondComponent(JComponent component) {
    setRightComponent(component);
  }

  public void setOrientation(boolean vertical) {
    setOrientation(vertical ? VERTICAL_SPLIT : HORIZONTAL_SPLIT);
  }
}
