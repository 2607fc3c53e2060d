// Stand-in for the IDE platform's message dialogs: JOptionPane, or the test answers of TestDialogManager when set.
package com.intellij.openapi.ui;

import javax.swing.Icon;
import javax.swing.JOptionPane;
import java.awt.Component;

public class Messages {
  public static final int OK = 0;
  public static final int YES = 0;
  public static final int NO = 1;

  static int show(Component parent, String message, String title, int messageType, int optionType) {
    TestDialog testDialog = TestDialogManager.getTestDialog();
    if (testDialog != null) return testDialog.show(message);
    if (optionType == JOptionPane.DEFAULT_OPTION) {
      JOptionPane.showMessageDialog(parent, message, title, messageType);
      return OK;
    }
    return JOptionPane.showConfirmDialog(parent, message, title, optionType, messageType) == JOptionPane.YES_OPTION ? YES : NO;
  }

  public static void showInfoMessage(Component component, String message, String title) {
    show(component, message, title, JOptionPane.INFORMATION_MESSAGE, JOptionPane.DEFAULT_OPTION);
  }

  public static void showErrorDialog(Component component, String message, String title) {
    show(component, message, title, JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION);
  }

  /** Asks again while the validator refuses the text; null when cancelled. */
  public static String showInputDialog(Component parent, String message, String title, Icon icon, String initialValue,
                                       InputValidator validator) {
    TestInputDialog testInputDialog = TestDialogManager.getTestInputDialog();
    if (testInputDialog != null) return testInputDialog.show(message, initialValue, validator);
    String value = initialValue;
    while (true) {
      value = (String)JOptionPane.showInputDialog(parent, message, title, JOptionPane.QUESTION_MESSAGE, icon, null, value);
      // The platform's dialog keeps OK disabled while checkInput fails; this stub instead asks
      // again after canClose refuses, showing any getErrorText first.
      if (value == null || validator == null || validator.canClose(value)) return value;
      if (validator instanceof InputValidatorEx ex && ex.getErrorText(value) != null) {
        JOptionPane.showMessageDialog(parent, ex.getErrorText(value), title, JOptionPane.ERROR_MESSAGE);
      }
    }
  }

  public static Icon getQuestionIcon() {
    return javax.swing.UIManager.getIcon("OptionPane.questionIcon");
  }

  public static int showOkCancelDialog(String message, String title, Icon icon) {
    // The icon argument is ignored here, and Cancel gives NO (1), while the platform returns
    // CANCEL (2).
    return show(null, message, title, JOptionPane.QUESTION_MESSAGE, JOptionPane.OK_CANCEL_OPTION);
  }
}
