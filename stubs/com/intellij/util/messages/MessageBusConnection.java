// Stand-in for the IDE platform's message bus connection: the handlers it subscribed stop getting messages once it is disconnected.
package com.intellij.util.messages;

import java.util.ArrayList;
import java.util.List;

public final class MessageBusConnection {
  private final MessageBus myBus;
  private final List<Runnable> myUnsubscribers = new ArrayList<>();

  MessageBusConnection(MessageBus bus) {
    myBus = bus;
  }

  public synchronized <L> void subscribe(Topic<L> topic, L handler) {
    myBus.subscribe(topic, handler);
    myUnsubscribers.add(() -> myBus.unsubscribe(topic, handler));
  }

  public synchronized void disconnect() {
    myUnsubscribers.forEach(Runnable::run);
    myUnsubscribers.clear();
  }
}
