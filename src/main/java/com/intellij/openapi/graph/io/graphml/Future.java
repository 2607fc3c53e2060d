/*
 * Declares a value slot with getValue, hasValue and onValueDetermined.
 */
package com.intellij.openapi.graph.io.graphml;

public interface Future
{
  Object getValue();
  boolean hasValue();
  void onValueDetermined(Object value);
}
