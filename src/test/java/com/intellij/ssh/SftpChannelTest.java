/*
 * Runs SFTP operations against a test server whose SFTP root is a temp folder, and checks results
 * through both the channel and the local files. It covers reading, appending, attributes, links,
 * rename and removal; tree upload with a filter, progress and the executable bit; and download. It
 * also tests a lazy lstat holder that keeps results and missing-file answers until cleared but
 * asks again after other failures. The last test covers a remote folder browser's tree, its path
 * strings and folder creation.
 */
package com.intellij.ssh;

import com.intellij.ssh.channels.SftpChannel;
import com.intellij.ssh.impl.sshj.SshjLazyLstatHolder;
import com.intellij.ssh.ui.sftpBrowser.RemoteBrowserTreeModel;
import com.intellij.ssh.ui.sftpBrowser.SftpRemoteBrowserNodeState;
import com.intellij.ssh.ui.sftpBrowser.SftpRemoteBrowserProvider;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import net.schmizz.sshj.sftp.FileAttributes;
import net.schmizz.sshj.sftp.Response;
import net.schmizz.sshj.sftp.SFTPClient;
import net.schmizz.sshj.sftp.SFTPEngine;
import net.schmizz.sshj.sftp.SFTPException;
import org.jetbrains.annotations.NotNull;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

class SftpChannelTest {
  /**
   * Octal mask of the file-type bits of a POSIX mode: 0120000 marks a symbolic link and 0100000 a
   * regular file.
   */
  private static final int TYPE_MASK = 0170000;

  @TempDir Path dir;

  @Test
  void readsWritesAndChangesRemoteFiles() throws Exception {
    try (TestSshServer server = new TestSshServer(dir, null); SftpChannel sftp = server.connect().sftpChannel(new SftpChannelConfig())) {
      // The SFTP root is seen remotely as "/".
      assertEquals("/", sftp.getHome());
      sftp.mkdir("/d");
      write(sftp.outputStream("/d/a.txt", false), "one");
      // With append true, "+two" goes after "one", giving 7 bytes.
      write(sftp.outputStream("/d/a.txt", true), "+two");
      assertEquals("one+two", read(sftp.inputStream("/d/a.txt")));
      assertEquals(List.of("a.txt"), sftp.ls("/d").stream().map(SftpChannel.FileInfo::name).toList());
      SftpChannel.Attrs attrs = sftp.stat("/d/a.txt");
      assertEquals(7, attrs.size());
      // Keeps size, owner and access time, and sets mode 0600 and mtime 1,000,000.
      sftp.setAttr("/d/a.txt", new SftpChannel.Attrs(0600, attrs.size(), attrs.uid(), attrs.gid(), attrs.atime(), 1_000_000));
      assertEquals(0600, sftp.stat("/d/a.txt").permissions() & 0777);
      assertEquals(1_000_000, sftp.stat("/d/a.txt").mtime());

      // The link is made on the local side with a relative target.
      Files.createSymbolicLink(server.sftpRoot.resolve("link"), Path.of("d/a.txt"));
      // readlink returns the stored target, lstat sees the link and stat follows it to the regular
      // file.
      assertEquals("d/a.txt", sftp.readlink("/link"));
      assertEquals(0120000, sftp.lstat("/link").permissions() & TYPE_MASK);
      assertEquals(0100000, sftp.stat("/link").permissions() & TYPE_MASK);
      // ".." and "." are resolved away.
      assertEquals("/d", sftp.canonicalize("/d/../d/."));

      sftp.rename("/d/a.txt", "/d/b.txt");
      // A missing path throws the no-such-file subclass.
      assertThrows(SftpChannelNoSuchFileException.class, () -> sftp.stat("/d/a.txt"));
      sftp.rm("/d/b.txt");
      sftp.rmdir("/d");
      assertFalse(Files.exists(server.sftpRoot.resolve("d")));
      // Removing a link with rmdir fails with a status code other than -1.
      SftpChannelException e = assertThrows(SftpChannelException.class, () -> sftp.rmdir("/link"));
      assertNotEquals(-1, e.getStatusCode());
    }
  }

  @Test
  void uploadsTreeWithFilterAndProgressOrFileWithExecutableBitAndDownloads() throws Exception {
    Path tree = Files.createDirectories(dir.resolve("local/tree/sub"));
    Files.writeString(tree.resolve("deep.txt"), "deep");
    Path tool = Files.writeString(tree.getParent().resolve("run.sh"), "#!/bin/sh\n");
    assertTrue(tool.toFile().setExecutable(true));
    Files.writeString(tree.getParent().resolve("skip.log"), "no");
    List<File> ignored = new ArrayList<>();
    Map<File, Long> transferred = new HashMap<>();
    // Keeps the last byte count for each file and the list of ignored files.
    SftpProgressTracker tracker = new SftpProgressTracker() {
      @Override
      public void onBytesTransferred(@NotNull File file, long bytes, long size) {
        transferred.put(file, bytes);
      }

      @Override
      public void onFileIgnored(@NotNull File file) {
        ignored.add(file);
      }
    };

    try (TestSshServer server = new TestSshServer(dir, null); SftpChannel sftp = server.connect().sftpChannel(new SftpChannelConfig())) {
      // Uploads the folder holding tree, run.sh and skip.log as "/up/copy"; the filter drops .log
      // files, which are reported through onFileIgnored.
      sftp.uploadFileOrDir(tree.getParent().toFile(), "/up/", "copy", tracker, file -> !file.getName().endsWith(".log"), true);
      Path copy = server.sftpRoot.resolve("up/copy");
      assertEquals("deep", Files.readString(copy.resolve("sub/deep.txt")));
      assertFalse(Files.exists(copy.resolve("skip.log")));
      assertEquals(List.of(tree.getParent().resolve("skip.log").toFile()), ignored);
      // The last progress call for deep.txt reports all 4 bytes.
      assertEquals(4L, transferred.get(tree.resolve("deep.txt").toFile()));

      // A target name with a slash creates the "one/two" folder too.
      sftp.uploadFileOrDir(tree.resolve("deep.txt").toFile(), "/one", "two/deep.txt", null, null);
      assertEquals("deep", Files.readString(server.sftpRoot.resolve("one/two/deep.txt")));
      // With true as the last argument, the executable bit of run.sh arrives too.
      sftp.uploadFileOrDir(tool.toFile(), "/bin", "run.sh", null, null, true);
      assertTrue(Files.isExecutable(server.sftpRoot.resolve("bin/run.sh")));

      Path download = dir.resolve("download");
      sftp.downloadFileOrDir("/up/copy", download.toString());
      assertEquals("deep", Files.readString(download.resolve("sub/deep.txt")));
      // A missing remote path throws the no-such-file subclass.
      assertThrows(SftpChannelNoSuchFileException.class, () -> sftp.downloadFileOrDir("/missing", download.toString()));
    }
  }

  @Test
  void lstatIsKeptAndMissingFileTooButOtherErrorsAreAskedAgain() throws Exception {
    try (TestSshServer server = new TestSshServer(dir, null)) {
      Path file = Files.writeString(server.sftpRoot.resolve("f"), "12345");
      SFTPEngine engine = new SFTPEngine(server.sshjClient()).init();
      // An array, so the anonymous class can count down: the first lstat of "/flaky" fails and
      // later ones go through.
      int[] failuresLeft = {1};
      SFTPClient sftp = new SFTPClient(engine) {
        @Override
        public FileAttributes lstat(String path) throws IOException {
          // FAILURE is a general error, not a missing file.
          if (path.equals("/flaky") && failuresLeft[0]-- > 0) throw new SFTPException(Response.StatusCode.FAILURE, "flaky");
          return super.lstat(path);
        }
      };

      SshjLazyLstatHolder present = new SshjLazyLstatHolder(sftp, "/f", null, false);
      // The first call fetches and caches the attributes: 5 bytes.
      assertEquals(5, present.getOrThrow().getSize());
      Files.delete(file);
      // Still true after the delete, because the cached answer is used.
      assertTrue(present.isFileExist());
      // clear drops the cache, so the next call asks again and finds the file missing.
      present.clear();
      assertFalse(present.isFileExist());
      Files.writeString(file, "again");
      // The missing answer is cached too, even though the file exists again.
      assertThrows(SftpChannelNoSuchFileException.class, present::getOrThrow);
      present.clear();
      assertTrue(present.isFileExist());

      // With the last constructor argument true, isFileExist is false although "/f" exists.
      assertFalse(new SshjLazyLstatHolder(sftp, "/f", null, true).isFileExist());

      Files.writeString(server.sftpRoot.resolve("flaky"), "");
      SshjLazyLstatHolder flaky = new SshjLazyLstatHolder(sftp, "/flaky", null, false);
      // The FAILURE is thrown with its status code but not cached, so the next call asks again and
      // succeeds.
      SftpChannelException e = assertThrows(SftpChannelException.class, flaky::getOrThrow);
      assertEquals(Response.StatusCode.FAILURE.getCode(), e.getStatusCode());
      assertTrue(flaky.isFileExist());
    }
  }

  @Test
  void browsesFoldersAndMakesNewOnes() throws Exception {
    try (TestSshServer server = new TestSshServer(dir, null); SftpChannel sftp = server.connect().sftpChannel(new SftpChannelConfig())) {
      Files.createDirectories(server.sftpRoot.resolve("home/u"));
      Files.writeString(server.sftpRoot.resolve("home/file.txt"), "");
      // The provider reads folders through the open channel.
      SftpRemoteBrowserProvider provider = new SftpRemoteBrowserProvider(sftp);

      SftpRemoteBrowserNodeState root = provider.getRootNode(true);
      SftpRemoteBrowserNodeState home = root.children().get(0);
      assertEquals(List.of("home"), root.children().stream().map(SftpRemoteBrowserNodeState::getName).toList());
      // home holds u and file.txt, yet it has one child, so only folders are listed.
      SftpRemoteBrowserNodeState user = home.children().get(0);
      assertEquals(1, home.children().size());
      List<RemoteBrowserTreeModel.Companion.Node> path =
        List.of(new RemoteBrowserTreeModel.Companion.Node(root), new RemoteBrowserTreeModel.Companion.Node(home),
                new RemoteBrowserTreeModel.Companion.Node(user));
      // The path of root, home and u becomes "//home/u"; pathStringToNames turns it back into
      // names, skipping the empty parts from the slashes.
      assertEquals("//home/u", provider.pathToString(path));
      assertEquals(List.of("home", "u"), provider.pathStringToNames("//home/u/"));

      // A suspend function called from Java with a no-op continuation; its result is not checked,
      // only the folder on disk.
      provider.newDirectory(path, "new/inner", new Continuation<Unit>() {
        @Override
        public @NotNull CoroutineContext getContext() {
          return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(@NotNull Object result) {
        }
      });
      assertTrue(Files.isDirectory(server.sftpRoot.resolve("home/u/new/inner")));
      // An SshException as the cause counts as expected, while a plain IllegalStateException does
      // not.
      assertFalse(provider.isUnexpectedException(new RuntimeException(new SshException("refused"))));
      assertTrue(provider.isUnexpectedException(new IllegalStateException()));
    }
  }

  private static void write(OutputStream out, String text) throws IOException {
    // Closes the stream even when the write fails, so the write is finished before the file is
    // read back.
    try (out) {
      out.write(text.getBytes(UTF_8));
    }
  }

  private static String read(InputStream in) throws IOException {
    try (in) {
      return new String(in.readAllBytes(), UTF_8);
    }
  }
}
