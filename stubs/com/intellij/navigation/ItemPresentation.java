// Stand-in for the IDE platform's presentation of an item: its text.
package com.intellij.navigation;

public interface ItemPresentation {
  String getPresentableText();
}
