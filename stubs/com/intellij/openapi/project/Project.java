// Stand-in for the IDE platform's project.
package com.intellij.openapi.project;

public interface Project {
  <T> T getService(Class<T> serviceClass);

  com.intellij.util.messages.MessageBus getMessageBus();

  boolean isDefault();
}
