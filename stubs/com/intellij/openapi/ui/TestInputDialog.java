// Stand-in for the IDE platform's answer to input dialogs in tests, given instead of a user.
package com.intellij.openapi.ui;

public interface TestInputDialog {
  String show(String message, String initialValue, InputValidator validator);
}
