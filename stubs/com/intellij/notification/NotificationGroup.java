// Stand-in for the IDE platform's notification group; here notifications go to the log.
package com.intellij.notification;

public final class NotificationGroup {
  private final String myId;

  private NotificationGroup(String id) {
    myId = id;
  }

  public static NotificationGroup logOnlyGroup(String id, String displayName) {
    return new NotificationGroup(id);
  }

  public Notification createNotification(String content, NotificationType type) {
    return new Notification(myId, content, type);
  }

  public String getDisplayId() {
    return myId;
  }
}
