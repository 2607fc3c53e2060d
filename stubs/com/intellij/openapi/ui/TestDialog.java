// Stand-in for the IDE platform's answer to message dialogs in tests, given instead of a user.
package com.intellij.openapi.ui;

public interface TestDialog {
  int show(String message);
}
