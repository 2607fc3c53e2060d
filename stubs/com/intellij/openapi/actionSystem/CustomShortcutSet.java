// Stand-in for the IDE platform's shortcut set of given key strokes.
package com.intellij.openapi.actionSystem;

import javax.swing.KeyStroke;

public final class CustomShortcutSet implements ShortcutSet {
  private final KeyStroke[] myKeyStrokes;

  public CustomShortcutSet(KeyStroke... keyStrokes) {
    myKeyStrokes = keyStrokes;
  }

  @Override
  public KeyStroke[] getKeyStrokes() {
    return myKeyStrokes;
  }
}
