// Stand-in for the IDE platform's message bus topic: the listener interface its messages are calls of.
package com.intellij.util.messages;

public final class Topic<L> {
  private final Class<L> myListenerClass;

  public Topic(Class<L> listenerClass) {
    myListenerClass = listenerClass;
  }

  public Class<L> getListenerClass() {
    return myListenerClass;
  }
}
