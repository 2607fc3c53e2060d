// Stand-in for the IDE platform's validation message of a form.
package com.intellij.openapi.ui;

public final class ValidationInfo {
  public final String message;

  public ValidationInfo(String message) {
    this.message = message;
  }
}
