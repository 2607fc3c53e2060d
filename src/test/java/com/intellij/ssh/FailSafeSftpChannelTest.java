/*
 * Checks that a fail-safe SFTP wrapper opens a new underlying channel after the SSH session is
 * lost. Each test counts the channels through a recording factory, makes remote file objects
 * through the wrapper, drops the server's sessions and checks that later calls reconnect. The
 * first test also checks that streams opened before the drop keep failing, what an explicit error
 * report does and that a closed wrapper refuses use. The second test waits until the first channel
 * notices the drop by itself.
 */
package com.intellij.ssh;

import com.intellij.ssh.channels.SftpChannel;
import com.intellij.ssh.impl.channels.FailSafeSftpChannel;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class FailSafeSftpChannelTest {
  @TempDir Path dir;

  @Test
  void channelIsMadeAgainAfterTheSessionDropsWhileOldStreamsFailFast() throws Exception {
    try (TestSshServer server = new TestSshServer(dir, null)) {
      // 1 << 20 is 1,048,576 bytes, so reading 1000 of them leaves the stream mid-transfer when
      // the sessions drop.
      byte[] content = new byte[1 << 20];
      Files.write(server.sftpRoot.resolve("big"), content);
      List<SftpChannel> made = new ArrayList<>();
      FailSafeSftpChannel sftp = recordingChannels(server, made);
      RemoteFileObject big = sftp.file("/big");
      assertTrue(big.exists());
      InputStream stream = big.inputStream();
      assertEquals(1000, stream.readNBytes(1000).length);

      server.dropSessions();
      IOException error = assertThrows(IOException.class, stream::readAllBytes);
      // The broken stream keeps its first failure and throws that same object again instead of
      // retrying.
      assertSame(error, assertThrows(IOException.class, stream::read));
      // A failed read on an old stream makes no new channel.
      assertEquals(1, made.size());

      // The next call through the wrapper opens the second channel, as the count on the next line
      // shows.
      assertEquals(List.of("big"), sftp.ls("/").stream().map(SftpChannel.FileInfo::name).toList());
      assertEquals(2, made.size());
      try (InputStream again = big.inputStream()) {
        assertArrayEquals(content, again.readAllBytes());
      }
      // The old stream still fails after the wrapper has recovered.
      assertSame(error, assertThrows(IOException.class, stream::read));

      InputStream dropped = big.inputStream();
      // After onErrorOccurred, streams opened earlier fail with a "disposed file object" message,
      // and the next use of the file object opens a third channel.
      sftp.onErrorOccurred();
      assertTrue(assertThrows(IOException.class, dropped::read).getMessage().contains("disposed file object"));
      assertTrue(big.exists());
      assertEquals(3, made.size());

      sftp.close();
      // A closed wrapper throws IllegalStateException instead of reconnecting.
      assertThrows(IllegalStateException.class, () -> sftp.ls("/"));
    }
  }

  @Test
  void filesOfAChannelThatClosedByItselfTurnToTheNewChannel() throws Exception {
    try (TestSshServer server = new TestSshServer(dir, null)) {
      Files.write(server.sftpRoot.resolve("f"), new byte[]{1});
      List<SftpChannel> made = new ArrayList<>();
      FailSafeSftpChannel sftp = recordingChannels(server, made);
      RemoteFileObject file = sftp.file("/f");
      assertTrue(file.exists());
      server.dropSessions();
      // Polls every 50 ms, at most 100 times (about 5 s), until the first channel reports itself
      // closed; the test carries on even if it never does.
      for (int i = 0; i < 100 && !made.get(0).isClosed(); i++) Thread.sleep(50);

      assertEquals(List.of("f"), sftp.ls("/").stream().map(SftpChannel.FileInfo::name).toList());
      try (InputStream in = file.inputStream()) {
        assertArrayEquals(new byte[]{1}, in.readAllBytes());
      }
      // The listing and the stream of the earlier file object share one new channel, so only two
      // are made.
      assertEquals(2, made.size());
      assertFalse(made.get(1).isClosed());
      sftp.close();
    }
  }

  /** A fail-safe channel whose every new underlying channel is added to made. */
  private static FailSafeSftpChannel recordingChannels(TestSshServer server, List<SftpChannel> made) {
    // Each channel is added before it is returned, so made.size() counts every reconnect.
    return new FailSafeSftpChannel(() -> {
      made.add(openSftp(server));
      return made.get(made.size() - 1);
    });
  }

  private static SftpChannel openSftp(TestSshServer server) {
    try {
      // Each call opens a new session.
      return server.connect().sftpChannel(new SftpChannelConfig());
    }
    catch (SshException e) {
      // The factory lambda cannot throw the checked SshException, so it is wrapped.
      throw new IllegalStateException(e);
    }
  }
}
