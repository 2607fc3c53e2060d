// Stand-in for the IDE platform's UI helpers: hands on to Swing's look and feel.
package com.intellij.util.ui;

import javax.swing.Icon;
import javax.swing.UIManager;

public final class UIUtil {
  /**
   * Icons here come from the look and feel and may be null, while the platform supplies its own.
   */
  public static Icon getQuestionIcon() {
    return UIManager.getIcon("OptionPane.questionIcon");
  }

  public static Icon getInformationIcon() {
    return UIManager.getIcon("OptionPane.informationIcon");
  }

  public static Icon getWarningIcon() {
    return UIManager.getIcon("OptionPane.warningIcon");
  }

  public static java.awt.Font getTreeFont() {
    java.awt.Font font = UIManager.getFont("Tree.font");
    return font != null ? font : new java.awt.Font(java.awt.Font.DIALOG, java.awt.Font.PLAIN, 12);
  }

  public static java.awt.Color getLabelBackground() {
    return javax.swing.UIManager.getColor("Label.background");
  }

  public static java.awt.Color getListBackground() {
    return javax.swing.UIManager.getColor("List.background");
  }
}
