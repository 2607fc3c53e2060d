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
      return serviceClass.cast(services.computeIfAbsent(serviceClass, c -> {
        try {
          Class<?> type = c;
          if (java.lang.reflect.Modifier.isAbstract(c.getModifiers())) {
            try (var in = c.getClassLoader().getResourceAsStream("META-INF/services/" + c.getName())) {
              type = Class.forName(new String(in.readAllBytes()).trim(), true, c.getClassLoader());
            }
          }
          try {
            return type.getConstructor(Project.class).newInstance(this);
          }
          catch (NoSuchMethodException e) {
            return type.getConstructor().newInstance();
          }
        }
        catch (ReflectiveOperationException | java.io.IOException | NullPointerException e) {
          throw new IllegalStateException("Cannot create service " + c.getName(), e);
        }
      }));
    }
  }

  default com.intellij.util.messages.MessageBus getMessageBus() {
    return getService(com.intellij.util.messages.MessageBus.class);
  }

  default boolean isDefault() {
    return false;
  }
}
