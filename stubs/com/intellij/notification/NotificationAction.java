// Stand-in for the IDE platform's action of a notification.
package com.intellij.notification;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;

public abstract class NotificationAction extends AnAction {
  protected NotificationAction(String text) {
    super(() -> text);
  }

  public static NotificationAction createSimple(String text, Runnable action) {
    return new NotificationAction(text) {
      @Override
      public void actionPerformed(AnActionEvent e) {
        action.run();
      }
    };
  }

  /**
   * The notification is not expired after the action runs, unlike the platform.
   */
  public static NotificationAction createSimpleExpiring(String text, Runnable action) {
    return createSimple(text, action);
  }
}
