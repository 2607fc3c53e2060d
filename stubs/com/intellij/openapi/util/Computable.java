// Stand-in for the IDE platform's value supplier.
package com.intellij.openapi.util;

public interface Computable<T> {
  T compute();
}
