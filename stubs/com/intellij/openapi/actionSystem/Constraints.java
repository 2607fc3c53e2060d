// Stand-in for the IDE platform's constraints of an action added to a group: where it goes.
package com.intellij.openapi.actionSystem;

public class Constraints {
  final Anchor myAnchor;
  final String myRelativeToActionId;

  public Constraints(Anchor anchor, String relativeToActionId) {
    myAnchor = anchor;
    myRelativeToActionId = relativeToActionId;
  }
}
