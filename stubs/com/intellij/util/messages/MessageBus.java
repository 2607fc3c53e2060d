// Stand-in for the IDE platform's message bus: one listener list per topic, called in place on the publishing thread.
package com.intellij.util.messages;

import com.intellij.util.EventDispatcher;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MessageBus {
  private final Map<Topic<?>, EventDispatcher<?>> myDispatchers = new ConcurrentHashMap<>();

  @SuppressWarnings("unchecked")
  private <L> EventDispatcher<L> dispatcher(Topic<L> topic) {
    return (EventDispatcher<L>)myDispatchers.computeIfAbsent(topic, t -> EventDispatcher.create(topic.getListenerClass()));
  }

  public <L> L syncPublisher(Topic<L> topic) {
    return dispatcher(topic).getMulticaster();
  }

  public MessageBusConnection connect() {
    return new MessageBusConnection(this);
  }

  <L> void subscribe(Topic<L> topic, L handler) {
    dispatcher(topic).addListener(handler);
  }

  <L> void unsubscribe(Topic<L> topic, L handler) {
    dispatcher(topic).removeListener(handler);
  }

  /** A connection disconnected when the disposable is disposed. */
  public MessageBusConnection connect(com.intellij.openapi.Disposable parentDisposable) {
    MessageBusConnection connection = connect();
    com.intellij.openapi.util.Disposer.register(parentDisposable, connection::disconnect);
    return connection;
  }
}
