// Stand-in for the IDE platform's command line: only its user data is used here.
package com.intellij.execution.configurations;

import com.intellij.openapi.util.Key;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GeneralCommandLine {
  private final Map<Key<?>, Object> myUserData = new ConcurrentHashMap<>();

  public <T> void putUserData(Key<T> key, T value) {
    if (value == null) myUserData.remove(key);
    else myUserData.put(key, value);
  }
}
