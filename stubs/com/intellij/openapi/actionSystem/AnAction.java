// Stand-in for the IDE platform's action.
package com.intellij.openapi.actionSystem;

import java.util.function.Supplier;

public abstract class AnAction {
  private final Supplier<String> myText;

  protected AnAction(Supplier<String> text) {
    // The text is kept apart and the template presentation's text stays unset, unlike the
    // platform, which sets it there.
    myText = text;
  }

  public String getText() {
    return myText.get();
  }

  public abstract void actionPerformed(AnActionEvent e);

  private javax.swing.Icon myIcon;

  protected AnAction(String text, String description, javax.swing.Icon icon) {
    this(() -> text);
    // The icon is kept apart too; the template presentation gets no icon, unlike the platform.
    myIcon = icon;
  }

  public javax.swing.Icon getIcon() {
    return myIcon;
  }

  protected AnAction() {
    this(() -> null);
  }

  public void update(AnActionEvent e) {
  }

  public ActionUpdateThread getActionUpdateThread() {
    return ActionUpdateThread.BGT;
  }

  /** The shortcuts run this action (when enabled) while the component is in the focused window. */
  public void registerCustomShortcutSet(ShortcutSet shortcutSet, javax.swing.JComponent component) {
    for (javax.swing.KeyStroke keyStroke : shortcutSet.getKeyStrokes()) {
      component.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyStroke, this);
      component.getActionMap().put(this, new javax.swing.AbstractAction() {
        @Override
        public void actionPerformed(java.awt.event.ActionEvent event) {
          performIfEnabled();
        }
      });
    }
  }

  /** Runs update, then the action when it stayed enabled. */
  public void performIfEnabled() {
    AnActionEvent event = new AnActionEvent();
    update(event);
    if (event.getPresentation().isEnabled()) actionPerformed(event);
  }

  private final Presentation myTemplatePresentation = new Presentation();

  public Presentation getTemplatePresentation() {
    return myTemplatePresentation;
  }
}
