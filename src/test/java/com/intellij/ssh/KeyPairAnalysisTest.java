/*
 * Writes a plain key, a passphrase-protected key and a text file that is not a key, then checks
 * how key analysis classifies each of them, a missing file and a blank path. It also checks the
 * two yes/no helpers built on that analysis.
 */
package com.intellij.ssh;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

class KeyPairAnalysisTest {
  @TempDir Path dir;

  @Test
  void tellsValidEncryptedAndBrokenKeys() throws Exception {
    // A null passphrase leaves the key unencrypted, while "pass" encrypts it.
    Path plain = TestSshServer.writeKey(TestSshServer.newKeyPair(), dir.resolve("plain"), null);
    Path encrypted = TestSshServer.writeKey(TestSshServer.newKeyPair(), dir.resolve("encrypted"), "pass");
    Path broken = Files.writeString(dir.resolve("broken"), "not a key\n");
    SshBackendLibrary sshj = SshBackendLibrary.get();

    // ValidKeyPair holds whether a passphrase is needed.
    assertEquals(new ValidKeyPair(false), Ssh.analyzeKeyPair(plain.toFile(), sshj));
    assertEquals(new ValidKeyPair(true), Ssh.analyzeKeyPair(encrypted.toFile(), sshj));
    assertInstanceOf(InvalidKeyPair.class, Ssh.analyzeKeyPair(broken.toFile(), sshj));
    // A missing file is reported as invalid rather than thrown.
    assertInstanceOf(InvalidKeyPair.class, Ssh.analyzeKeyPair(dir.resolve("missing").toFile(), sshj));

    assertTrue(Ssh.isPrivateKeyNotEncrypted(plain.toString(), sshj));
    assertFalse(Ssh.isPrivateKeyNotEncrypted(encrypted.toString(), sshj));
    // A file that is not a key does not count as an unencrypted key.
    assertFalse(Ssh.isPrivateKeyNotEncrypted(broken.toString(), sshj));
    assertTrue(Ssh.isPassphraseMayBeRequired(encrypted.toString(), sshj));
    assertFalse(Ssh.isPassphraseMayBeRequired(plain.toString(), sshj));
    // A blank path gives false instead of failing.
    assertFalse(Ssh.isPassphraseMayBeRequired(" ", sshj));
  }
}
