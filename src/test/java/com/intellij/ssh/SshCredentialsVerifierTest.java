/*
 * Checks the credential checks in order: host and port without authentication, then user name,
 * password and private key files written into a temporary folder, then the timeout helpers. Each
 * check returns null when the input passes and otherwise an error object. The tests compare that
 * object's field name through field(), or look for a word in its message.
 */
package com.intellij.ssh;

import com.intellij.ssh.config.unified.ErrorMessageAndField;
import com.intellij.ssh.config.unified.SshCredentialsVerifier;

import com.intellij.remote.AuthType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeoutException;

import static org.junit.jupiter.api.Assertions.*;

class SshCredentialsVerifierTest {
  /**
   * JUnit supplies a fresh temporary folder for each test, so the generated key files never
   * outlive the test.
   */
  @TempDir Path dir;

  /**
   * Maps a passing result (null) to null, so one assertEquals can cover both passing and failing
   * checks without a separate null test.
   */
  private static String field(ErrorMessageAndField error) {
    return error == null ? null : error.fieldName();
  }

  @Test
  void checksHostPortUserAndKeys() throws Exception {
    assertNull(SshCredentialsVerifier.validateWithoutAuth("SSH", "example.org", 22));
    assertNull(SshCredentialsVerifier.validateWithoutAuth("SSH", "[::1]", 22));
    assertNull(SshCredentialsVerifier.validateWithoutAuth("SSH", "my_host", 22));
    assertEquals("HOST", field(SshCredentialsVerifier.validateWithoutAuth("SSH", "", 22)));
    // A bare IPv6 literal is expected to be rejected with a message naming IPv6, while the
    // bracketed form above passes.
    assertTrue(SshCredentialsVerifier.validateWithoutAuth("SSH", "::1", 22).errorMessage().contains("IPv6"));
    // A non-ASCII character in the host name is expected to fail with a message that mentions
    // ASCII.
    assertTrue(SshCredentialsVerifier.validateWithoutAuth("SSH", "hôst name", 22).errorMessage().contains("ASCII"));
    assertEquals("PORT", field(SshCredentialsVerifier.validateWithoutAuth("SSH", "example.org", -1)));

    // The same backend object is passed to every auth-data check below.
    SshBackendLibrary sshj = SshBackendLibrary.get();
    String plain = TestSshServer.writeKey(TestSshServer.newKeyPair(), dir.resolve("plain"), null).toString();
    String encrypted = TestSshServer.writeKey(TestSshServer.newKeyPair(), dir.resolve("encrypted"), "pass").toString();
    // This file exists but holds text that is not a key, so only reading its content can reject
    // it.
    String broken = Files.writeString(dir.resolve("broken"), "not a key\n").toString();
    assertEquals("USERNAME", field(SshCredentialsVerifier.validateAuthDataProvided("", AuthType.OPEN_SSH, null, null, null, 0, sshj)));
    assertEquals("PASSWORD", field(SshCredentialsVerifier.validateAuthDataProvided("u", AuthType.PASSWORD, "", null, null, 0, sshj)));
    assertNull(SshCredentialsVerifier.validateAuthDataProvided("u", AuthType.KEY_PAIR, null, plain, null, 5000, sshj));
    // An encrypted key given without its passphrase is reported on the passphrase field, not the
    // key file; the next line passes because the right passphrase is supplied.
    assertEquals("PASSPHRASE", field(SshCredentialsVerifier.validateAuthDataProvided("u", AuthType.KEY_PAIR, null, encrypted, null, 5000, sshj)));
    assertNull(SshCredentialsVerifier.validateAuthDataProvided("u", AuthType.KEY_PAIR, null, encrypted, "pass", 5000, sshj));
    assertEquals("PRIVATE_KEY_FILE", field(SshCredentialsVerifier.validateAuthDataProvided("u", AuthType.KEY_PAIR, null, broken, null, 5000, sshj)));
    // A path to a file that does not exist is reported on the key file field, like the unreadable
    // key above it.
    assertEquals("PRIVATE_KEY_FILE", field(SshCredentialsVerifier.validateAuthDataProvided("u", AuthType.KEY_PAIR, null, dir + "/none", null, 5000, sshj)));
    // In this mode the broken key file passes, so the test expects the key content to be left
    // unread.
    assertNull(SshCredentialsVerifier.validateAuthDataProvided(SshCredentialsVerifier.ValidationMode.WITHOUT_SLOW_KEY_CHECKS, "u",
                                                               AuthType.KEY_PAIR, null, broken, null, 5000, sshj));

    // The task sleeps 1000 ms against a 50 ms limit, so runWithTimeout is expected to give up with
    // TimeoutException; an interrupted sleep just lets the task return.
    assertThrows(TimeoutException.class, () -> SshCredentialsVerifier.runWithTimeout(50, () -> {
      try { Thread.sleep(1000); } catch (InterruptedException ignored) { }
      return null;
    }));
    // A TimeoutException thrown inside wrapValidation is expected to come back as a non-null
    // result rather than escape.
    assertNotNull(SshCredentialsVerifier.wrapValidation(() -> { throw new TimeoutException(); }));
  }
}
