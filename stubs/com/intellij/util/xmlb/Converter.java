// Stand-in for the IDE platform's XML binding converter: a value to and from its saved string.
package com.intellij.util.xmlb;

public abstract class Converter<T> {
  public abstract T fromString(String value);

  public abstract String toString(T value);
}
