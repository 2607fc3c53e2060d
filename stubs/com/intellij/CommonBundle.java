// Stand-in for the IDE platform's common texts: hands on to Swing's look and feel.
package com.intellij;

import javax.swing.UIManager;

public final class CommonBundle {
  public static String getOkButtonText() {
    return UIManager.getString("OptionPane.okButtonText");
  }

  public static String getCancelButtonText() {
    return UIManager.getString("OptionPane.cancelButtonText");
  }
}
