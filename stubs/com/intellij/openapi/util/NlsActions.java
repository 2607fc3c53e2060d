// Stand-in for the IDE platform's localization annotations of action texts.
package com.intellij.openapi.util;

public final class NlsActions {
  public @interface ActionText {
  }
}
