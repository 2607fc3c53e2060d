// Stand-in for the IDE platform's registry of notification groups: every group goes to the log.
package com.intellij.notification;

public final class NotificationGroupManager {
  private static final NotificationGroupManager ourInstance = new NotificationGroupManager();

  public static NotificationGroupManager getInstance() {
    return ourInstance;
  }

  public NotificationGroup getNotificationGroup(String groupId) {
    return NotificationGroup.logOnlyGroup(groupId, groupId);
  }
}
