// Stand-in for the IDE platform's project manager: only the default project, with its own services and message bus.
package com.intellij.openapi.project;

import com.intellij.util.messages.MessageBus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ProjectManager {
  private static final ProjectManager ourInstance = new ProjectManager();

  private final Project myDefaultProject = new Project() {
    private final Map<Class<?>, Object> myServices = new ConcurrentHashMap<>();
    private final MessageBus myMessageBus = new MessageBus();

    @Override
    public synchronized <T> T getService(Class<T> serviceClass) {
      Object service = myServices.get(serviceClass);
      try {
        for (var constructor : serviceClass.getDeclaredConstructors()) {
          if (service != null) break;
          constructor.setAccessible(true);
          if (constructor.getParameterCount() == 1) service = constructor.newInstance(this);
          if (constructor.getParameterCount() == 0) service = constructor.newInstance();
        }
      }
      catch (ReflectiveOperationException e) {
        throw new IllegalStateException("Cannot create service " + serviceClass.getName(), e);
      }
      if (service == null) throw new IllegalStateException("No constructor for service " + serviceClass.getName());
      myServices.put(serviceClass, service);
      return serviceClass.cast(service);
    }

    @Override
    public MessageBus getMessageBus() {
      return myMessageBus;
    }

    @Override
    public boolean isDefault() {
      return true;
    }
  };

  public static ProjectManager getInstance() {
    return ourInstance;
  }

  public Project getDefaultProject() {
    return myDefaultProject;
  }
}
