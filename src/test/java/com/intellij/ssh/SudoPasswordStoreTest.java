/*
 * Checks that the sudo password provider first returns a password stored in the password safe,
 * under a name built from the user, host and port. Once it has been told that password was wrong,
 * it asks the user instead.
 */
package com.intellij.ssh;

import com.intellij.credentialStore.CredentialAttributes;
import com.intellij.credentialStore.Credentials;
import com.intellij.ide.passwordSafe.PasswordSafe;
import com.intellij.remote.AuthType;
import com.intellij.ssh.config.unified.SshConfig;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class SudoPasswordStoreTest {
  @Test
  void storedSudoPasswordIsUsedUntilItWasWrong() {
    SshConfig config = SshConfig.create(false, "sudo.example", 2200, "root", AuthType.PASSWORD, null);
    // The attribute name matches root, sudo.example and 2200 from the config above.
    PasswordSafe.getInstance().set(new CredentialAttributes("IDEA sudo for ssh://root@sudo.example:2200", null, false),
                                   new Credentials("x", "hunter2"));
    DialogSshSudoPasswordStringProvider provider = new DialogSshSudoPasswordStringProvider(config);
    assertEquals("hunter2", provider.provide(true));
    provider.previousPasswordWasWrong();
    // no screen here: the password dialog shows nothing and counts as cancelled
    assertNull(provider.provide(true));
  }
}
