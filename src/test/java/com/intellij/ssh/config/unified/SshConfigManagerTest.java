/*
 * Checks how the SSH config manager registers, merges, finds and edits configs, and how many
 * change notifications it sends. A listener on the application message bus counts
 * `sshConfigsChanged` calls. A second `register` with the same address returns the first object,
 * merged, and the lookups by name, id, presentable id and initial mapping name all resolve to it.
 * The last part edits a cloned UI copy inside a notification batch and expects one notice only
 * after `handleNotifications`.
 */
package com.intellij.ssh.config.unified;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.remote.AuthType;
import com.intellij.ssh.ui.unified.SshUiData;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.jupiter.api.Assertions.*;

class SshConfigManagerTest {
  @Test
  void registersMergesFindsAndNotifiesOncePerBatch() {
    SshConfigManager manager = SshConfigManager.getInstance(null);
    AtomicInteger notices = new AtomicInteger();
    ApplicationManager.getApplication().getMessageBus().connect().subscribe(SshConfigManager.SSH_CONFIGS, new SshConfigManager.Listener() {
      @Override
      public void sshConfigsChanged() {
        notices.incrementAndGet();
      }
    });

    // Registering a new config fires exactly one notification.
    SshConfig first = manager.register(false, "reg.example", "22", "carol", AuthType.PASSWORD, "pw", null, true, false, null, null);
    assertEquals(1, notices.get());
    // Same host, port, user and auth type: the existing object is returned, and the non-null
    // trailing argument "office" becomes its name.
    SshConfig again = manager.register(false, "reg.example", "22", "carol", AuthType.PASSWORD, null, null, false, false, null, "office");
    assertSame(first, again);
    assertEquals("office", first.getName());
    // The second call passed a null password, so the "pw" stored by the first call is kept.
    assertEquals("pw", manager.findCurrentDataById(first.getId()).getPassword());
    assertSame(first, manager.findConfigByName("office"));
    assertSame(first, manager.findConfig(first.createPresentableId()));
    // The initial mapping name keys on user, host and port plus a short auth marker, "(p)" here
    // for password.
    assertSame(first, manager.getConfigFromInitialMappingNameToId("carol@reg.example:22 (p)"));
    // With the first flag true, registering an address that already exists fails instead of
    // merging.
    assertThrows(IllegalStateException.class,
                 () -> manager.register(true, "reg.example", "22", "carol", AuthType.PASSWORD, null, null, false, false, null, null));

    notices.set(0);
    // A clone is edited, so the stored data stays unchanged until the manager applies the copy.
    SshUiData copy = manager.findCurrentDataById(first.getId()).clone();
    copy.setUserName("dave");
    // Between this call and `handleNotifications`, changes are batched, which is why the counter
    // stays 0 after both updates.
    manager.startCollectingNotifications();
    manager.setCurrentData(List.of(copy), new SshConfigManager.Listener() { });
    manager.applyData(List.of(copy), null);
    assertEquals(0, notices.get());
    // The whole batch is flushed as a single notice.
    manager.handleNotifications(false);
    assertEquals(1, notices.get());
    // Only the edited config remains, now with user "dave".
    assertEquals(List.of("dave"), manager.getConfigs().stream().map(SshConfig::getUsername).toList());
  }
}
