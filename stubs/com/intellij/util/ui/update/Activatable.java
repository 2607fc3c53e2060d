// Stand-in for the IDE platform's listener of a component shown or hidden.
package com.intellij.util.ui.update;

public interface Activatable {
  default void showNotify() {
  }

  default void hideNotify() {
  }
}
