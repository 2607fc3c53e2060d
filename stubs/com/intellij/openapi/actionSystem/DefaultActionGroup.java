// Stand-in for the IDE platform's list of actions (a group's actions are flattened in where it is added).
package com.intellij.openapi.actionSystem;

import java.util.ArrayList;
import java.util.List;

public class DefaultActionGroup {
  private final List<AnAction> myActions = new ArrayList<>();

  public void add(AnAction action) {
    myActions.add(action);
  }

  public void add(DefaultActionGroup group) {
    myActions.addAll(group.myActions);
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

  /** The name and popup flag are not shown: the group's actions are flattened in where it is added. */
  public DefaultActionGroup(String name, boolean popup) {
  }

  public void add(AnAction action, Constraints constraints) {
    myActions.add(constraints.myAnchor == Anchor.FIRST ? 0 : myActions.size(), action instanceof Separator ? null : action);
  }

  public void add(DefaultActionGroup group, Constraints constraints) {
    myActions.addAll(constraints.myAnchor == Anchor.FIRST ? 0 : myActions.size(), group.myActions);
  }
}
