// Stand-in for the IDE platform's disposable object.
package com.intellij.openapi;

public interface Disposable {
  void dispose();
}
