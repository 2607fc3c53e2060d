// Stand-in for the IDE platform's text field with a "..." button.
package com.intellij.openapi.ui;

import javax.swing.JTextField;

public class TextFieldWithBrowseButton extends ComponentWithBrowseButton<JTextField> {
  public TextFieldWithBrowseButton() {
    super(new JTextField(), null);
  }

  public JTextField getTextField() {
    return getChildComponent();
  }

  public String getText() {
    return getTextField().getText();
  }

  public void setText(String text) {
    getTextField().setText(text);
  }

  public void addBrowseFolderListener(com.intellij.openapi.project.Project project, com.intellij.openapi.fileChooser.FileChooserDescriptor descriptor) {
    addActionListener(new BrowseFolderActionListener<>(this, project, descriptor, TextComponentAccessor.TEXT_FIELD_WHOLE_TEXT));
  }
}
