/*
 * Checks two helpers on Ssh: the blocking-call wrapper, which returns its task's value and
 * rethrows the task's own exception, and address wrapping and the home .ssh folder, which both
 * depend on process-wide settings.
 */
package com.intellij.ssh;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

class SshHelpersTest {
  @TempDir Path dir;

  @Test
  void blockingCallRunsAndHandsOnFailures() {
    assertEquals("done", Ssh.wrapBlockingSshCall("title", true, () -> "done"));
    IllegalStateException failure = new IllegalStateException("failed");
    // assertSame shows that the very exception instance is rethrown, not a wrapper around it.
    assertSame(failure, assertThrows(IllegalStateException.class, () -> Ssh.wrapBlockingSshCall("title", true, () -> { throw failure; })));
  }

  @Test
  void addressesAndHomeSshDirectory() {
    // Both settings are global, so finally restores them for the tests that run afterwards.
    try {
      Ssh.setPreferIPv6Stack(true);
      assertEquals("[::1]", Ssh.wrapIPv6Address("::1"));
      assertEquals("[::1]", Ssh.wrapIPv6Address("[::1]"));
      assertEquals("example.org", Ssh.wrapIPv6Address("example.org"));
      Ssh.setPreferIPv6Stack(false);
      // Once IPv6 is no longer preferred, the same literal is left without brackets.
      assertEquals("::1", Ssh.wrapIPv6Address("::1"));

      assertEquals(Path.of(System.getProperty("user.home"), ".ssh"), Ssh.getHomeSshDirectory());
      Ssh.overrideHomeSshDirectory(dir);
      assertEquals(dir, Ssh.getHomeSshDirectory());
    }
    finally {
      // Passing null clears the override, so the folder is again derived from user.home.
      Ssh.overrideHomeSshDirectory(null);
      Ssh.setPreferIPv6Stack(false);
    }
  }
}
