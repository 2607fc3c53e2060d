// Stand-in for the IDE platform's settings page of one named object; its component is the options panel, made once.
package com.intellij.openapi.ui;

import com.intellij.openapi.options.Configurable;

import javax.swing.JComponent;

public abstract class NamedConfigurable<T> implements Configurable {
  private JComponent myComponent;

  /**
   * This stub ignores both arguments, unlike the platform's class.
   */
  protected NamedConfigurable(boolean isNameEditable, Runnable updateTree) {
  }

  public abstract T getEditableObject();

  public abstract String getBannerSlogan();

  public abstract void setDisplayName(String name);

  public abstract JComponent createOptionsPanel();

  @Override
  public JComponent createComponent() {
    if (myComponent == null) myComponent = createOptionsPanel();
    return myComponent;
  }

  public JComponent getPreferredFocusedComponent() {
    return null;
  }
}
