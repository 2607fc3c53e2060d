// Stand-in for the IDE platform's builder of yes/no dialogs, shown through Messages.
package com.intellij.openapi.ui;

import javax.swing.Icon;
import javax.swing.JOptionPane;
import java.awt.Component;

public final class MessageDialogBuilder {
  private final String myTitle;
  private final String myMessage;

  private MessageDialogBuilder(String title, String message) {
    myTitle = title;
    myMessage = message;
  }

  public static MessageDialogBuilder yesNo(String title, String message) {
    return new MessageDialogBuilder(title, message);
  }

  /**
   * The icon is ignored here, while the platform's builder shows it in the dialog.
   */
  public MessageDialogBuilder icon(Icon icon) {
    return this;
  }

  public boolean ask(Component parent) {
    return Messages.show(parent, myMessage, myTitle, JOptionPane.WARNING_MESSAGE, JOptionPane.YES_NO_OPTION) == Messages.YES;
  }
}
