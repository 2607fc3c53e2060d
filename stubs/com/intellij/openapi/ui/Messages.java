// Stand-in for the IDE platform's message dialogs: hands on to the message dialog service (JOptionPane).
package com.intellij.openapi.ui;

import com.intellij.openapi.ui.messages.MessagesService;

import javax.swing.Icon;
import javax.swing.UIManager;

public final class Messages {
  public static final int OK = 0;

  public static Icon getQuestionIcon() {
    return UIManager.getIcon("OptionPane.questionIcon");
  }

  public static int showOkCancelDialog(String message, String title, Icon icon) {
    return MessagesService.getInstance().showMessageDialog(null, null, message, title, new String[]{"OK", "Cancel"}, 0, 0, icon, null, false, null);
  }
}
