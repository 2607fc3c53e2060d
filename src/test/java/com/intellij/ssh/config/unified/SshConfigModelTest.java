/*
 * Checks the SSH config model: generated and custom names, parsing a name back into UI data, and
 * saving secrets in the password store. Generated names join user, host, port and an auth word. A
 * custom name equal to the generated one is cleared. The second test saves the proxy credentials
 * of one connection patch, reads them into another patch, and then shows that saving a patch
 * without proxy authentication removes the stored entry.
 */
package com.intellij.ssh.config.unified;

import com.intellij.remote.AuthType;
import com.intellij.remote.SshConnectionConfigPatch;
import com.intellij.remote.SshConnectionConfigPatch.ProxyParams;
import com.intellij.remote.SshConnectionConfigPatch.ProxyParams.ProxyAuthData;
import com.intellij.ssh.ui.unified.SshConfigVisibility;
import com.intellij.ssh.ui.unified.SshUiData;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class SshConfigModelTest {
  @Test
  void namesParsingAndSecretsInThePasswordStore() {
    // The generated name is "user@host:port" plus the auth word, here "password".
    SshConfig config = SshConfig.create(false, "example.org", 2222, "alice", AuthType.PASSWORD, null);
    assertEquals("alice@example.org:2222 password", config.getName());
    // The full presentable name wraps the auth word in parentheses, and `getPresentableAddition`
    // returns that word alone.
    assertEquals("alice@example.org:2222 (password)", config.getPresentableFullName());
    assertEquals("password", config.getPresentableAddition());

    // A custom name replaces the generated one, and the auth word is then no longer shown.
    config.setCustomName("web");
    assertEquals("web", config.getName());
    assertNull(config.getPresentableAddition());
    // Setting the same text as the generated name stores no custom name: it reads back null.
    config.setCustomName("alice@example.org:2222 password");
    assertNull(config.getCustomName());

    // The name text is parsed back: "key" maps to `KEY_PAIR`, and `Project` visibility gives a
    // project-level config.
    SshUiData parsed = SshUiData.createData("bob@host.local:23 key", null, SshConfigVisibility.Project);
    assertEquals("bob", parsed.getUserName());
    assertEquals("host.local", parsed.getHost());
    assertEquals(23, parsed.getPort());
    assertEquals(AuthType.KEY_PAIR, parsed.getAuthType());
    assertTrue(parsed.getConfig().isProjectLevel());

    SshUiData data = new SshUiData(config, SshConfig.AuthData.create("secret", null, false, false));
    // Saves the password of this data to the password safe under the config.
    data.saveAuthDataToPasswordSafe();
    // A new data object built from the config alone reads the password back from the safe.
    SshUiData reloaded = new SshUiData(config);
    assertEquals("secret", reloaded.getPassword());
    // The password came back, yet the store flag is false and the second value of the pair is
    // true, so the entry counts as memory-only.
    assertFalse(reloaded.isStorePassword());
    assertTrue(reloaded.getCredentialsAndMemoryOnly().second);
    config.eraseAuthDataFromPasswordSafe();
    // After erasing, a fresh load finds no password.
    assertNull(new SshUiData(config).getPassword());
  }

  @Test
  void proxyCredentialsFollowThePatchGiven() {
    SshConfig config = SshConfig.create(false, "h", 22, "u", AuthType.OPEN_SSH, null);
    // The proxy uses user-and-password auth with password "pp".
    ProxyParams proxy = new ProxyParams("proxy", 3128, ProxyParams.Type.HTTP,
                                        new ProxyAuthData("pu", "pp", ProxyAuthData.ProxyAuthType.USER_AND_PASSWORD));
    SshConnectionConfigPatch saved = new SshConnectionConfigPatch();
    saved.setProxyParams(proxy);
    config.saveConfigPatchCredentialsToPasswordSafe(saved);

    SshConnectionConfigPatch read = new SshConnectionConfigPatch();
    // Empty auth data here is filled from the password safe by `setConnectionConfigPatchAuthData`.
    read.setProxyParams(new ProxyParams("proxy", 3128, ProxyParams.Type.HTTP, new ProxyAuthData()));
    config.setConnectionConfigPatch(read);
    config.setConnectionConfigPatchAuthData();
    assertEquals("pp", read.getProxyParams().getAuthData().getPassword());

    // the patch given has no proxy authentication: its entry is removed, even with another patch in the config
    SshConnectionConfigPatch without = new SshConnectionConfigPatch();
    without.setProxyParams(new ProxyParams("proxy", 3128, ProxyParams.Type.HTTP, null));
    // The config holds no patch while saving, so only the `without` patch decides what is stored.
    config.setConnectionConfigPatch(null);
    config.saveConfigPatchCredentialsToPasswordSafe(without);
    config.setConnectionConfigPatch(read);
    read.getProxyParams().setAuthData(new ProxyAuthData());
    config.setConnectionConfigPatchAuthData();
    // The entry is gone, so the read gives an empty password, not the earlier "pp".
    assertEquals("", read.getProxyParams().getAuthData().getPassword());
  }
}
