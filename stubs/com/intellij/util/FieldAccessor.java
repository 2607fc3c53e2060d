// Stand-in for the IDE platform's com.intellij.util.FieldAccessor: reads and writes a declared field by reflection.
package com.intellij.util;

import java.lang.reflect.Field;

public class FieldAccessor<E, T> {
  private final Field field;

  public FieldAccessor(Class<E> owner, String name) {
    try {
      // A missing field throws here; the platform accessor reports it through isAvailable instead.
      field = owner.getDeclaredField(name);
      field.setAccessible(true);
    }
    catch (NoSuchFieldException e) {
      throw new IllegalArgumentException(e);
    }
  }

  @SuppressWarnings("unchecked")
  public T get(E object) {
    try {
      return (T)field.get(object);
    }
    catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  public void set(E object, T value) {
    try {
      field.set(object, value);
    }
    catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }
}
