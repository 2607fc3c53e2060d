// Stand-in for the IDE platform's list of actions (a group's actions are flattened in where it is added, a popup group
// stays one entry: the toolbar shows it as a button with a menu of its actions).
package com.intellij.openapi.actionSystem;

import java.util.ArrayList;
import java.util.List;

public class DefaultActionGroup extends AnAction {
  private final List<AnAction> myActions = new ArrayList<>();
  private boolean myPopup;

  public void add(AnAction action) {
    myActions.add(action);
  }

  public void add(DefaultActionGroup group) {
    // A non-popup group's actions are copied in here; the platform keeps the group as one child.
    if (group.myPopup) myActions.add(group);
    else myActions.addAll(group.myActions);
  }

  @Override
  public void actionPerformed(AnActionEvent e) {
  }

  public void addSeparator() {
    myActions.add(null);
  }

  public AnAction[] getChildren() {
    return myActions.toArray(new AnAction[0]);
  }

  /** Actions not registered (null) are left out. */
  public DefaultActionGroup(AnAction... actions) {
    for (AnAction action : actions) {
      if (action != null) add(action);
    }
  }

  public DefaultActionGroup(String name, boolean popup) {
    getTemplatePresentation().setText(name);
    myPopup = popup;
  }

  public void add(AnAction action, Constraints constraints) {
    myActions.add(constraints.myAnchor == Anchor.FIRST ? 0 : myActions.size(), action instanceof Separator ? null : action);
  }

  public void add(DefaultActionGroup group, Constraints constraints) {
    myActions.addAll(constraints.myAnchor == Anchor.FIRST ? 0 : myActions.size(), group.myActions);
  }
}
