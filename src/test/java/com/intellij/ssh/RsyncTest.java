/*
 * Copies a small local tree to the test server's folder with rsync over ssh and back, then uploads
 * only a chosen list of files, all with key authentication. It needs rsync installed. The rsync
 * shell command is global state held by RsyncService, so it is replaced for the test and put back
 * in finally.
 */
package com.intellij.ssh;

import com.intellij.openapi.util.Key;
import com.intellij.remote.AuthType;
import com.intellij.remote.RemoteCredentialsHolder;
import com.intellij.ssh.rsync.RSyncOptions;
import com.intellij.ssh.rsync.RsyncService;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class RsyncTest {
  @TempDir Path dir;

  /**
   * A progress sink that never cancels and drops all output.
   */
  private static final RSyncUtil.IndicatorWrapper INDICATOR = new RSyncUtil.IndicatorWrapper() {
    @Override
    public boolean isCanceled() {
      return false;
    }

    @Override
    public void checkCanceled() {
    }

    @Override
    public void addText(String text, Key<?> key) {
    }
  };

  @Test
  void uploadDownloadAndBatchUpload() throws Exception {
    assertTrue(RSyncUtil.checkRsyncInstalled());
    Path src = Files.createDirectories(dir.resolve("local/src/sub"));
    Files.writeString(dir.resolve("local/src/a.txt"), "a");
    Files.writeString(src.resolve("b.txt"), "b");
    Path remote = Files.createDirectories(dir.resolve("remote"));
    // Saved so it can be put back afterwards.
    String shellPath = RsyncService.getInstance().getShellPath();
    try (TestSshServer server = new TestSshServer(dir, null)) {
      // Writes the server's accepted user key with no passphrase.
      Path key = TestSshServer.writeKey(server.userKey, dir.resolve("id_rsa"), null);
      // OpenSSH refuses a private key that others can read, so the key is limited to its owner.
      Files.setPosixFilePermissions(key, PosixFilePermissions.fromString("rw-------"));
      RemoteCredentialsHolder credentials = new RemoteCredentialsHolder();
      credentials.setHost("127.0.0.1");
      credentials.setPort(server.port());
      credentials.setUserName(TestSshServer.USER);
      credentials.setAuthType(AuthType.KEY_PAIR);
      credentials.setPrivateKeyFile(key.toString());
      // No host key check, no known_hosts file and BatchMode, so ssh fails instead of prompting.
      RsyncService.getInstance().setShellPath("ssh -o StrictHostKeyChecking=no -o UserKnownHostsFile=/dev/null -o BatchMode=yes");

      // the remote folder named like the local one is the one it goes to
      RSyncUtil.uploadWithRSync(dir.resolve("local/src").toString(), remote.resolve("src").toString(), credentials, INDICATOR);
      // The contents land directly in remote/src, not in remote/src/src.
      assertEquals("b", Files.readString(remote.resolve("src/sub/b.txt")));

      Path copy = dir.resolve("local/copy");
      // Returns true when the download worked.
      assertTrue(RSyncUtil.downloadFolderWithRSync(copy.toString(), remote.resolve("src").toString(), credentials, INDICATOR, new RSyncOptions()));
      assertEquals("a", Files.readString(copy.resolve("a.txt")));
      assertEquals("b", Files.readString(copy.resolve("sub/b.txt")));

      Path batch = Files.createDirectories(remote.resolve("batch"));
      // Only the listed relative path is sent, kept under its sub folder, so a.txt stays behind.
      RSyncUtil.uploadInBatchWithRSync(dir.resolve("local/src").toString(), batch.toString(), List.of("sub/b.txt"), credentials, List.of(), false, INDICATOR);
      assertEquals("b", Files.readString(batch.resolve("sub/b.txt")));
      assertFalse(Files.exists(batch.resolve("a.txt")));
    }
    finally {
      // Puts the shell command back even when the test fails.
      RsyncService.getInstance().setShellPath(shellPath);
    }
  }
}
