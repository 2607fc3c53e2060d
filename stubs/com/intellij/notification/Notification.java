// Stand-in for the IDE platform's notification: shown as a log record; its actions are not offered.
package com.intellij.notification;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.project.Project;

public class Notification {
  private final String myGroupId;
  private final String myContent;
  private final NotificationType myType;

  public Notification(String groupId, String content, NotificationType type) {
    myGroupId = groupId;
    myContent = content;
    myType = type;
  }

  /**
   * The action is dropped, unlike the platform, which offers it on the notification.
   */
  public Notification addAction(AnAction action) {
    return this;
  }

  /**
   * Only writes to the log, unlike the platform's shown notification.
   */
  public void notify(Project project) {
    Logger logger = Logger.getInstance(myGroupId);
    if (myType == NotificationType.INFORMATION) logger.info(myContent);
    else logger.warn(myContent);
  }

  public enum CollapseActionsDirection { KEEP_LEFTMOST, KEEP_RIGHTMOST }

  public Notification(String groupId, String title, String content, NotificationType type) {
    this(groupId, title + ": " + content, type);
  }

  public Notification setCollapseDirection(CollapseActionsDirection direction) {
    return this;
  }

  public Notification setDropDownText(String dropDownText) {
    return this;
  }
}
