// Stand-in for the IDE platform's message dialogs: hands on to JOptionPane.
package com.intellij.openapi.ui.messages;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.TestDialogManager;

import javax.swing.Icon;
import javax.swing.JOptionPane;

public class MessagesService {
  private static final MessagesService ourInstance = new MessagesService();

  public static MessagesService getInstance() {
    return ourInstance;
  }

  public int showMessageDialog(Project project, Object parentComponent, String message, String title, String[] options,
                               int defaultOptionIndex, int focusedOptionIndex, Icon icon, Object doNotAskOption,
                               boolean alwaysUseIdeaUI, Object helpId) {
    if (TestDialogManager.getTestDialog() != null) return TestDialogManager.getTestDialog().show(message);
    // Parent, focused option, do-not-ask option and help id are ignored here, while the platform
    // honours them.
    return JOptionPane.showOptionDialog(null, message, title, JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, icon,
                                        options, defaultOptionIndex >= 0 ? options[defaultOptionIndex] : null);
  }

  /** The password typed, or null when cancelled; the test answer of TestDialogManager when set. */
  public String showPasswordDialog(Project project, String message, String title, Icon icon, Object validator) {
    // The validator is ignored here, unlike in the platform's service.
    if (TestDialogManager.getTestInputDialog() != null) return TestDialogManager.getTestInputDialog().show(message, null, null);
    javax.swing.JPasswordField field = new javax.swing.JPasswordField(20);
    int option = JOptionPane.showConfirmDialog(null, new Object[]{message, field}, title, JOptionPane.OK_CANCEL_OPTION,
                                               JOptionPane.QUESTION_MESSAGE, icon);
    return option == JOptionPane.OK_OPTION ? new String(field.getPassword()) : null;
  }
}
