// Stand-in for the IDE platform's "show in file manager": hands on to the desktop when there is one.
package com.intellij.ide.actions;

import java.awt.Desktop;
import java.io.IOException;
import java.nio.file.Path;

public final class RevealFileAction {
  public static void openFile(Path file) {
    if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) return;
    try {
      Desktop.getDesktop().open(file.toFile());
    }
    catch (IOException ignored) {
    }
  }
}
