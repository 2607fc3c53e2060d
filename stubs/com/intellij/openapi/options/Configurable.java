// Stand-in for the IDE platform's settings page.
package com.intellij.openapi.options;

import javax.swing.JComponent;

public interface Configurable {
  interface NoScroll {
  }

  String getDisplayName();

  JComponent createComponent();

  boolean isModified();

  void apply() throws ConfigurationException;

  default void reset() {
  }

  default void disposeUIResources() {
  }

  default String getHelpTopic() {
    return null;
  }
}
