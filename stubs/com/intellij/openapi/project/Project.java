// Stand-in for the IDE platform's project, with its services: one per project, made on first request. A service
// that is an abstract class or an interface is made from the implementation registered for it under
// META-INF/services (as java.util.ServiceLoader reads it), with the project as its constructor's argument where it takes one.
package com.intellij.openapi.project;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public interface Project {
  Map<Project, Map<Class<?>, Object>> SERVICES = Collections.synchronizedMap(new WeakHashMap<>());

  default <T> T getService(Class<T> serviceClass) {
    Map<Class<?>, Object> services = SERVICES.computeIfAbsent(this, p -> new HashMap<>());
    synchronized (services) {
      // a service may ask for others while it is made, hence no computeIfAbsent
      Object service = services.get(serviceClass);
      if (service == null) {
        try {
          Class<?> type = serviceClass;
          if (java.lang.reflect.Modifier.isAbstract(type.getModifiers())) {
            try (var in = type.getClassLoader().getResourceAsStream("META-INF/services/" + type.getName())) {
              type = Class.forName(new String(in.readAllBytes()).trim(), true, type.getClassLoader());
            }
          }
          java.lang.reflect.Constructor<?> constructor;
          try {
            constructor = type.getDeclaredConstructor(Project.class);
          }
          catch (NoSuchMethodException e) {
            constructor = type.getDeclaredConstructor();
          }
          constructor.setAccessible(true);
          service = constructor.getParameterCount() == 1 ? constructor.newInstance(this) : constructor.newInstance();
        }
        catch (ReflectiveOperationException | java.io.IOException | NullPointerException e) {
          throw new IllegalStateException("Cannot create service " + serviceClass.getName(), e);
        }
        services.put(serviceClass, service);
      }
      return serviceClass.cast(service);
    }
  }

  default com.intellij.util.messages.MessageBus getMessageBus() {
    return getService(com.intellij.util.messages.MessageBus.class);
  }

  default boolean isDefault() {
    return false;
  }
}
