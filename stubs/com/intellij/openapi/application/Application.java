// Stand-in for the IDE platform's application: services made on first request, Swing's event thread, no read/write lock.
package com.intellij.openapi.application;

import com.intellij.util.messages.MessageBus;

import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Application {
  private final Map<Class<?>, Object> myServices = new ConcurrentHashMap<>();

  // a service may ask for others while it is made, hence no computeIfAbsent
  public synchronized <T> T getService(Class<T> serviceClass) {
    Object service = myServices.get(serviceClass);
    if (service == null) {
      try {
        if (java.lang.reflect.Modifier.isAbstract(serviceClass.getModifiers())) {
          service = java.util.ServiceLoader.load(serviceClass).findFirst().orElseThrow();
        }
        else {
          var constructor = serviceClass.getDeclaredConstructor();
          constructor.setAccessible(true);
          service = constructor.newInstance();
        }
        myServices.put(serviceClass, service);
      }
      catch (ReflectiveOperationException e) {
        throw new IllegalStateException("Cannot create service " + serviceClass.getName(), e);
      }
    }
    return serviceClass.cast(service);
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
    // True only on the event thread, unlike the platform, where a background thread inside a read
    // action also has read access.
    return isDispatchThread();
  }

  private final MessageBus myMessageBus = new MessageBus();

  public MessageBus getMessageBus() {
    return myMessageBus;
  }

  public java.util.concurrent.Future<?> executeOnPooledThread(Runnable action) {
    return com.intellij.util.concurrency.AppExecutorUtil.getAppExecutorService().submit(action);
  }

  public void invokeLater(Runnable runnable) {
    EventQueue.invokeLater(runnable);
  }

  /**
   * The modality state is ignored, unlike the platform, which holds the runnable back until that
   * modality is entered.
   */
  public void invokeLater(Runnable runnable, ModalityState state) {
    EventQueue.invokeLater(runnable);
  }

  public void invokeAndWait(Runnable runnable, ModalityState state) {
    if (isDispatchThread()) {
      runnable.run();
      return;
    }
    try {
      EventQueue.invokeAndWait(runnable);
    }
    catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    catch (java.lang.reflect.InvocationTargetException e) {
      if (e.getCause() instanceof RuntimeException r) throw r;
      throw new IllegalStateException(e.getCause());
    }
  }
}
