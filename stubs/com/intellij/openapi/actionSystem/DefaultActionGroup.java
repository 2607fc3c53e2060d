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
}
