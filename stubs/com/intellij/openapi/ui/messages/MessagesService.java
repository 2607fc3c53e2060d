// Stand-in for the IDE platform's message dialogs: hands on to JOptionPane.
package com.intellij.openapi.ui.messages;

import com.intellij.openapi.project.Project;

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
    return JOptionPane.showOptionDialog(null, message, title, JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, icon,
                                        options, defaultOptionIndex >= 0 ? options[defaultOptionIndex] : null);
  }
}
