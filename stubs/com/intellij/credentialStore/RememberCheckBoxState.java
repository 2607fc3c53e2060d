// Stand-in for the IDE platform's "remember" check box whose last choice is the next one's default.
package com.intellij.credentialStore;

import javax.swing.JCheckBox;

public final class RememberCheckBoxState {
  private static volatile boolean ourSelected = true;

  public static JCheckBox createCheckBox(String toolTip) {
    JCheckBox checkBox = new JCheckBox("Remember", ourSelected);
    checkBox.setToolTipText(toolTip);
    return checkBox;
  }

  public static void update(JCheckBox checkBox) {
    ourSelected = checkBox.isSelected();
  }
}
