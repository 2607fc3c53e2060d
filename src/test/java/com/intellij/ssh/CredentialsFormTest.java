package com.intellij.ssh;

import com.intellij.openapi.ui.Messages;
import com.intellij.openapi.ui.TestDialogManager;
import com.intellij.openapi.util.Disposer;
import com.intellij.remote.AuthType;
import com.intellij.remote.SshConnectionConfigPatch;
import com.intellij.remote.SshConnectionConfigPatch.HostKeyVerifier;
import com.intellij.ssh.config.unified.SshConfig;
import com.intellij.ssh.ui.unified.SshCredentialsEditorEx;
import com.intellij.ssh.ui.unified.SshUiData;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import javax.swing.JButton;
import javax.swing.SwingUtilities;
import java.awt.Component;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class CredentialsFormTest {
  @TempDir Path dir;

  private static void clickTest(SshUiData data) throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      SshCredentialsEditorEx editor = new SshCredentialsEditorEx(Disposer.newDisposable("form"));
      editor.resetEditorFrom(data);
      assertFalse(editor.isModified(data));
      for (Component c : editor.getComponent().getComponents()) {
        if (c instanceof JButton button) button.doClick();
      }
    });
  }

  @Test
  void testButtonConnectsWithTheFormsCredentials() throws Exception {
    List<String> shown = new ArrayList<>();
    TestDialogManager.setTestDialog(message -> {
      shown.add(message);
      return Messages.OK;
    });
    Ssh.overrideHomeSshDirectory(dir.resolve(".ssh"));
    try (TestSshServer server = new TestSshServer(dir, null)) {
      SshUiData data = new SshUiData(new SshConfig(true), false);
      data.setHost("127.0.0.1");
      data.setPort(server.port());
      data.setUserName(TestSshServer.USER);
      data.setAuthType(AuthType.PASSWORD);
      data.setPassword(TestSshServer.PASSWORD);
      SshConnectionConfigPatch patch = new SshConnectionConfigPatch();
      patch.setHostKeyVerifier(new HostKeyVerifier(false, HostKeyVerifier.StrictHostKeyChecking.NO));
      data.setConnectionConfigPatch(patch);
      clickTest(data);
      data.setPassword("wrong");
      clickTest(data);
      data.setHost("");
      clickTest(data);
    }
    finally {
      Ssh.overrideHomeSshDirectory(null);
      TestDialogManager.setTestDialog(null);
    }
    assertEquals(3, shown.size(), shown.toString());
    assertEquals("Successfully connected", shown.get(0));
    assertTrue(shown.get(1).startsWith("Cannot connect to the remote host"), shown.get(1));
    assertEquals("Invalid setting: SSH host is empty", shown.get(2));
  }
}
