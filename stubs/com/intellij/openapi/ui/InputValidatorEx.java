// Stand-in for the IDE platform's check of typed text with an error message.
package com.intellij.openapi.ui;

public interface InputValidatorEx extends InputValidator {
  String getErrorText(String inputString);
}
