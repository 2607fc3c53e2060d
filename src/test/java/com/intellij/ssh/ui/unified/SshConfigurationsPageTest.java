/*
 * Drives the SSH configurations settings page through its add, delete, copy and rename actions and
 * checks what `apply` writes to the config manager. The work runs inside one `invokeAndWait`,
 * because the page builds and edits Swing components. Form fields are found by walking the
 * component tree, and the rename and copy name prompts are answered through the test input dialog,
 * which also keeps the validator for direct checks. After each `apply`, configs are read back from
 * the manager by name or id.
 */
package com.intellij.ssh.ui.unified;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.project.ProjectManager;
import com.intellij.openapi.ui.InputValidator;
import com.intellij.openapi.ui.TestDialogManager;
import com.intellij.remote.AuthType;
import com.intellij.ssh.config.unified.SshConfig;
import com.intellij.ssh.config.unified.SshConfigManager;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.jupiter.api.Assertions.*;

class SshConfigurationsPageTest {
  @AfterEach
  void noTestAnswers() {
    // Clears the name-dialog answer so it cannot reach other tests.
    TestDialogManager.setTestInputDialog(null);
  }

  /**
   * Collects every component of the type in depth-first order, root first, so the order of the
   * found fields follows the order of the form.
   */
  private static <T extends Component> List<T> find(Component root, Class<T> type) {
    List<T> result = new ArrayList<>();
    if (type.isInstance(root)) result.add(type.cast(root));
    if (root instanceof Container container) {
      for (Component child : container.getComponents()) result.addAll(find(child, type));
    }
    return result;
  }

  /** The name typed in the name dialog; null: OK on the name shown. */
  private static void answerNameDialog(String name, AtomicReference<InputValidator> validator) {
    TestDialogManager.setTestInputDialog((message, initialValue, v) -> {
      validator.set(v);
      String typed = name == null ? initialValue : name;
      // An answer the validator refuses is returned as null, the same as a cancelled dialog.
      return v.canClose(typed) ? typed : null;
    });
  }

  @Test
  void addRenameCopyDeleteApplyAndReadTheRegistryBack() throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      try {
        SshConfigManager manager = SshConfigManager.getInstance(null);
        // An existing `OPEN_SSH` config gives the page a second item to select, rename and delete.
        SshConfig existing = manager.register(false, "old.example", "22", "eve", AuthType.OPEN_SSH, null, null, false, false, null, null);
        SshConfigConfigurable page = new SshConfigConfigurable.Main(ProjectManager.getInstance().getDefaultProject());
        // `createComponent` must run before `myComponent` is read, and `reset` then loads the
        // manager's data into the page.
        page.createComponent();
        SshConfigsMasterComponent master = page.myComponent;
        page.reset();
        assertFalse(page.isModified());
        // The actions are read by index: 0 add, 1 delete, 2 copy, 3 rename.
        List<AnAction> actions = master.createActions(false);

        actions.get(0).performIfEnabled();   // add
        JComponent form = master.getSelectedConfigurable().createComponent();
        // `JPasswordField` extends `JTextField`, so it is filtered out; the remaining fields are
        // taken as host, port and user, in that order.
        List<JTextField> fields = find(form, JTextField.class).stream().filter(f -> !(f instanceof JPasswordField)).toList();
        fields.get(0).setText("web.example");
        fields.get(1).setText("2222");
        fields.get(2).setText("frank");
        // A new config starts with password auth, which is why the form has a password field to
        // fill.
        assertEquals(AuthType.PASSWORD, find(form, JComboBox.class).get(0).getSelectedItem());
        find(form, JPasswordField.class).get(0).setText("pw");
        assertTrue(page.isModified());

        AtomicReference<InputValidator> validator = new AtomicReference<>();
        answerNameDialog("web", validator);
        actions.get(3).performIfEnabled();   // rename
        page.apply();

        SshConfig web = manager.findConfigByName("web");
        assertNotNull(web);
        assertEquals(List.of("web.example", 2222, "frank"), List.of(web.getHost(), web.getPort(), web.getUsername()));
        assertEquals("pw", new SshUiData(web).getPassword());
        // `apply` added the new config and left the existing one in place.
        assertNotNull(manager.findConfigById(existing.getId()));
        assertFalse(page.isModified());

        master.selectItem(new SshUiData(existing));
        // Answers the rename with the name already shown, so the validator is caught without a
        // name change.
        answerNameDialog(null, validator);   // OK on the name shown: no rename
        actions.get(3).performIfEnabled();
        // "web" is taken by the other config and refused, while the generated address text is
        // accepted.
        assertFalse(validator.get().checkInput("web"));
        assertTrue(validator.get().checkInput("eve@old.example:22"));
        // Pressing OK on the shown name changes nothing, so the page is still unmodified.
        assertFalse(page.isModified());
        page.apply();
        // No custom name was set, so the generated name remains, with "agent" as the word for this
        // auth type.
        assertEquals("eve@old.example:22 agent", manager.findConfigById(existing.getId()).getName());

        master.selectItem(new SshUiData(web));
        answerNameDialog("web copy", validator);
        actions.get(2).performIfEnabled();   // copy
        master.selectItem(new SshUiData(existing));
        // Deletes the existing config, which is selected again first because the copy may have
        // changed the selection.
        actions.get(1).performIfEnabled();   // delete
        page.apply();
        // After apply, only the new config and its copy remain; the names are sorted so that the
        // order of the list does not matter.
        assertEquals(List.of("web", "web copy"), manager.getConfigs().stream().map(SshConfig::getName).sorted().toList());
        page.disposeUIResources();
      }
      catch (Exception e) {
        throw new RuntimeException(e);
      }
    });
  }
}
