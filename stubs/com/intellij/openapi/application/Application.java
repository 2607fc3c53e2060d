// Stand-in for the IDE platform's application: services made on first request, Swing's event thread, no read/write lock.
package com.intellij.openapi.application;

import com.intellij.util.messages.MessageBus;

import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Application {
  private final Map<Class<?>, Object> myServices = new ConcurrentHashMap<>();

  public <T> T getService(Class<T> serviceClass) {
    return serviceClass.cast(myServices.computeIfAbsent(serviceClass, c -> {
      try {
        if (java.lang.reflect.Modifier.isAbstract(c.getModifiers())) return java.util.ServiceLoader.load(c).findFirst().orElseThrow();
        var constructor = c.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
      }
      catch (ReflectiveOperationException e) {
        throw new IllegalStateException("Cannot create service " + c.getName(), e);
      }
    }));
  }

  public boolean isHeadlessEnvironment() {
    return GraphicsEnvironment.isHeadless();
  }

  public boolean isUnitTestMode() {
    return Boolean.getBoolean("idea.is.unit.test");
  }

  public boolean isDispatchThread() {
    return EventQueue.isDispatchThread();
  }

  // this host has no write-intent lock: only the event thread holds it, as its owner
  public boolean isWriteIntentLockAcquired() {
    return isDispatchThread();
  }

  public boolean isReadAccessAllowed() {
    return isDispatchThread();
  }

  private final MessageBus myMessageBus = new MessageBus();

  public MessageBus getMessageBus() {
    return myMessageBus;
  }

  public void invokeLater(Runnable runnable) {
    EventQueue.invokeLater(runnable);
  }
}
