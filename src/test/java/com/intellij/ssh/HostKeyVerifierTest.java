/*
 * Checks how an OpenSSH-style host key verifier treats unknown and changed server keys under each
 * strict-checking mode, by running a command on a local test server with a known_hosts file in the
 * temp folder. Both question callbacks are built by answer, which records "host file" into
 * questions and returns a fixed reply. This lets each test assert both whether the connection
 * worked and how often the user was asked. The last test checks the default question functions,
 * the dialog-free constructor and host name hashing.
 */
package com.intellij.ssh;

import com.intellij.remote.SshConnectionConfigPatch.HostKeyVerifier.StrictHostKeyChecking;
import com.intellij.ssh.config.AuthMethod;
import com.intellij.ssh.config.SshConnectionConfig;
import kotlin.jvm.functions.Function4;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static com.intellij.remote.SshConnectionConfigPatch.HostKeyVerifier.StrictHostKeyChecking.*;
import static org.junit.jupiter.api.Assertions.*;

class HostKeyVerifierTest {
  @TempDir Path dir;
  /**
   * JUnit makes a new instance for each test, so this list starts empty in each.
   */
  final List<String> questions = new ArrayList<>();

  @BeforeAll
  static void unitTestMode() {
    System.setProperty("idea.is.unit.test", "true");
  }

  private Function4<String, String, String, String, Boolean> answer(boolean accept) {
    return (host, keyType, fingerprint, file) -> {
      questions.add(host + " " + file);
      return accept;
    };
  }

  private boolean connects(TestSshServer server, Path knownHosts, StrictHostKeyChecking mode, boolean hash, boolean accept) {
    OpenSshLikeHostKeyVerifier verifier = new OpenSshLikeHostKeyVerifier(List.of(knownHosts.toFile()), mode, hash, answer(accept), answer(accept), true);
    SshConnectionConfig config = new SshConnectionConfig("127.0.0.1", server.port(), TestSshServer.USER, AuthMethod.Password.INSTANCE.toAuthMethods(), verifier);
    try {
      // The connection counts as working only if "true" exits with 0; any SshException or
      // interrupt counts as a failure.
      return new ExecBuilder(TestSshServer.session(config, TestSshServer.PASSWORD), "true").execute().waitFor() == 0;
    }
    catch (SshException | InterruptedException e) {
      return false;
    }
  }

  @Test
  void unknownHostKeyByMode() throws Exception {
    try (TestSshServer server = new TestSshServer(dir, null)) {
      Path knownHosts = dir.resolve("ssh/known_hosts");
      // The server is not on port 22, so its entry is written in the bracketed "[host]:port" form.
      String host = "[127.0.0.1]:" + server.port();
      // YES refuses a key that is not in the file without asking, so questions stays empty here.
      assertFalse(connects(server, knownHosts, YES, false, true));
      // ASK asks once, and declining refuses the connection; the recorded question names the host
      // and the file.
      assertFalse(connects(server, knownHosts, ASK, false, false));
      assertEquals(List.of(host + " " + knownHosts), questions);
      // Accepting writes the host in plain form at the start of a new line.
      assertTrue(connects(server, knownHosts, ASK, false, true));
      assertTrue(Files.readString(knownHosts).startsWith(host + " "));
      // The key is now known, so YES connects even though the answer would be no.
      assertTrue(connects(server, knownHosts, YES, false, false));

      Path hashed = dir.resolve("hashed_hosts");
      // ACCEPT_NEW adds the unknown key without asking, and with hashing on the entry starts with
      // "|1|".
      assertTrue(connects(server, hashed, ACCEPT_NEW, true, false));
      assertTrue(Files.readString(hashed).startsWith("|1|"));
      // The hashed entry is still matched later.
      assertTrue(connects(server, hashed, YES, false, false));
      // Only the two ASK connections asked.
      assertEquals(2, questions.size());
    }
  }

  @Test
  void changedHostKey() throws Exception {
    Path knownHosts = dir.resolve("known_hosts");
    String oldEntry;
    try (TestSshServer old = new TestSshServer(Files.createDirectory(dir.resolve("old")), null)) {
      assertTrue(connects(old, knownHosts, ACCEPT_NEW, false, false));
      // The port is replaced by a placeholder because the next server gets a different port.
      oldEntry = Files.readString(knownHosts).replace(":" + old.port() + " ", ":PORT ");
    }
    try (TestSshServer server = new TestSshServer(Files.createDirectory(dir.resolve("new")), null)) {
      // Stores the old server's key under the new server's port, so the key looks changed.
      Files.writeString(knownHosts, oldEntry.replace(":PORT ", ":" + server.port() + " "));
      // ACCEPT_NEW asks about a changed key, and declining refuses the connection.
      assertFalse(connects(server, knownHosts, ACCEPT_NEW, false, false));
      assertEquals(1, questions.size());
      // NO connects in spite of the changed key and leaves the file as it was.
      assertTrue(connects(server, knownHosts, NO, false, false));
      assertEquals(oldEntry.replace(":PORT ", ":" + server.port() + " "), Files.readString(knownHosts));
      // YES with an accepting answer replaces the old entry: the file still has one line, but a
      // different one.
      assertTrue(connects(server, knownHosts, YES, false, true));
      String replaced = Files.readString(knownHosts);
      assertEquals(1, replaced.lines().count());
      assertNotEquals(oldEntry.replace(":PORT ", ":" + server.port() + " "), replaced);
      // The replaced entry now matches, so YES connects without asking.
      assertTrue(connects(server, knownHosts, YES, false, false));
    }
  }

  @Test
  void questionsAndHashing() {
    // The default question functions throw IllegalStateException here instead of answering.
    assertThrows(IllegalStateException.class, () -> SshHostKeyVerifierKt.confirmUnknownHostKey("h", "ssh-rsa", "SHA256:x", "known_hosts"));
    assertThrows(IllegalStateException.class, () -> SshHostKeyVerifierKt.confirmHostKeyChanged("h", "ssh-rsa", "SHA256:x", "known_hosts"));
    // With dialogs off, the default unknown-key callback of the four-argument constructor
    // declines.
    OpenSshLikeHostKeyVerifier quiet = new OpenSshLikeHostKeyVerifier(List.of(dir.toFile()), ASK, false, false);
    assertFalse(quiet.getAllowDialogs());
    assertFalse(quiet.getAcceptUnknownHostKey().invoke("h", "ssh-rsa", "SHA256:x", "known_hosts"));
    // An empty list of known_hosts files is refused.
    assertThrows(IllegalStateException.class, () -> new OpenSshLikeHostKeyVerifier(List.of(), ASK, false, true));

    String hashed = OpenSshLikeHostKeyVerifierImplKt.hashHostName("[host]:2222");
    // The expected form is "|1|", a salt, "|" and a hash, each 27 base64 characters plus "=",
    // which is 20 bytes.
    assertTrue(hashed.matches("\\|1\\|[A-Za-z0-9+/]{27}=\\|[A-Za-z0-9+/]{27}="), hashed);
    // Hashing the same name twice gives different results, so each call uses a new salt.
    assertNotEquals(hashed, OpenSshLikeHostKeyVerifierImplKt.hashHostName("[host]:2222"));
  }
}
