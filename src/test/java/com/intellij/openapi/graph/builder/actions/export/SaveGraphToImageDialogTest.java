/*
 * Tests that the image-save dialog enables OK and yields a path only when the file name is plain
 * and the directory exists. The test finds the name and directory fields by walking the dialog's
 * component tree.
 */
package com.intellij.openapi.graph.builder.actions.export;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.TextFieldWithBrowseButton;
import com.intellij.openapi.vfs.LocalFileSystem;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import javax.swing.JTextField;
import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class SaveGraphToImageDialogTest {
  @Test
  void fileNameWithADotOrSlashOrAMissingDirectoryDisablesOk(@TempDir Path dir) {
    // An anonymous subclass over the temp directory, with default name "graph" and formats png and
    // svg. The initial path joins the directory, the name and ".png".
    SaveGraphToImageDialog dialog = new SaveGraphToImageDialog(new Project() { }, LocalFileSystem.getInstance().findFileByPath(dir.toString()),
                                                               "graph", List.of("png", "svg")) { };
    assertTrue(dialog.isOKActionEnabled());
    assertEquals(dir + File.separator + "graph.png", dialog.getPath());

    List<Component> fields = new ArrayList<>();
    collect(dialog.$$$getRootComponent$$$(), fields);
    // The directory field is the first TextFieldWithBrowseButton; the name field is the first
    // JTextField that is not the browse field's own text field.
    TextFieldWithBrowseButton directory = (TextFieldWithBrowseButton)fields.stream().filter(c -> c instanceof TextFieldWithBrowseButton).findFirst().orElseThrow();
    JTextField fileName = (JTextField)fields.stream().filter(c -> c instanceof JTextField && c != directory.getTextField()).findFirst().orElseThrow();
    // Each of these names must disable OK: one with an extension dot, one with a forward slash,
    // one with a backslash, and one that is only a blank.
    for (String bad : List.of("graph.png", "a/b", "a\\b", " ")) {
      fileName.setText(bad);
      assertFalse(dialog.isOKActionEnabled(), bad);
    }
    fileName.setText("deps");
    assertTrue(dialog.isOKActionEnabled());
    // A directory that does not exist disables OK and makes getPath() return null, even though the
    // name "deps" is valid.
    directory.setText(dir.resolve("missing").toString());
    assertFalse(dialog.isOKActionEnabled());
    assertNull(dialog.getPath());
  }

  /**
   * Walks depth-first, adding each component before its descendants.
   */
  private static void collect(Container container, List<Component> into) {
    for (Component c : container.getComponents()) {
      into.add(c);
      if (c instanceof Container inner) collect(inner, into);
    }
  }
}
