/*
 * Runs a command line on a test SSH server and checks that its work folder and environment arrive
 * intact, also when run through sudo with a password provider. sudo is a shell script put first on
 * the server's PATH; it prompts like sudo -S -p and allows three tries. The second test checks how
 * the env prefix is built, the answers of a fixed password provider and X11 display validation.
 */
package com.intellij.ssh;

import com.intellij.execution.configurations.GeneralCommandLine;
import com.intellij.remote.RemoteCredentialsHolder;
import com.intellij.ssh.interaction.ConstantPasswordProvider;
import com.intellij.ssh.process.CommandLineUtil;
import com.intellij.ssh.process.SshExecProcess;
import org.apache.sshd.server.shell.ProcessShellCommandFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class RemoteCommandTest {
  @TempDir Path dir;

  /** Asks as sudo -S -p does, three times at most, and runs the command for the password "secret". */
  private static final String FAKE_SUDO = """
    #!/bin/sh
    [ "$1" = -S ] && [ "$2" = -p ] || exit 2
    prompt=$3; shift 3
    for i in 1 2 3; do
      printf '%s' "$prompt" >&2
      IFS= read -r password || exit 1
      [ "$password" = secret ] && exec "$@"
      echo 'Sorry, try again.' >&2
    done
    exit 1
    """;

  @Test
  void commandLineRunsInItsFolderWithItsEnvironmentAndThroughSudo() throws Exception {
    Path bin = Files.createDirectories(dir.resolve("bin"));
    Files.writeString(bin.resolve("sudo"), FAKE_SUDO);
    assertTrue(bin.resolve("sudo").toFile().setExecutable(true));
    Path work = Files.createDirectories(dir.resolve("work dir"));
    try (TestSshServer server = new TestSshServer(dir, null)) {
      // Every command the server runs gets bin put in front of PATH, so "sudo" runs the script.
      server.server.setCommandFactory((channel, command) ->
                                        ProcessShellCommandFactory.INSTANCE.createCommand(channel, "PATH=" + bin + ":$PATH; " + command));
      RemoteCredentialsHolder credentials = server.credentials();
      ConnectionBuilder connection = RemoteCredentialsUtil.connectionBuilder(credentials, null);

      GeneralCommandLine commandLine = new GeneralCommandLine("sh", "-c", "pwd; echo \"$GREETING\"").withWorkDirectory(work.toString());
      // The value holds an apostrophe, double quotes and "$HOME", so getting it back verbatim
      // shows that nothing was expanded or broken by quoting.
      commandLine.getEnvironment().put("GREETING", "it's \"$HOME\"");
      SshExecProcess plain = new ProcessBuilder(connection, commandLine).withAllocatePty(false).start();
      assertEquals(work + "\nit's \"$HOME\"\n", new String(plain.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
      assertEquals(0, plain.waitFor());

      // The first password is wrong and the second right, so the script accepts on its second try.
      ArrayDeque<String> passwords = new ArrayDeque<>(List.of("bad", "secret"));
      // The provider ignores the wrong-password hint; poll returns null once the queue is empty.
      PasswordStringProvider provider = new PasswordStringProvider() {
        @Override
        public String provide(boolean tellThatPreviousPasswordWasWrong) {
          return passwords.poll();
        }

        @Override
        public void previousPasswordWasWrong() {
        }
      };
      SshExecProcess sudo = new ProcessBuilder(connection, commandLine).withAllocatePty(false).withSudo(provider).start();
      assertEquals(work + "\nit's \"$HOME\"\n", new String(sudo.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
      assertEquals(0, sudo.waitFor());

      // The queue now holds only "bad", so after it the provider returns null, and start fails
      // with an SshException that mentions sudo.
      passwords.add("bad");
      SshException e = assertThrows(SshException.class, () -> new ProcessBuilder(connection, commandLine).withAllocatePty(false).withSudo(provider).start());
      assertTrue(e.getMessage().contains("sudo"), e.getMessage());
    }
  }

  @Test
  void envPrefixPasswordsAndDisplay() {
    GeneralCommandLine commandLine = new GeneralCommandLine("true");
    commandLine.getEnvironment().put("A", "say \"$x\"");
    commandLine.getEnvironment().put("PATH", "/opt/bin");
    // Each name and value is double-quoted, with inner quotes and "$" escaped; PATH gets an
    // unescaped ":$PATH" so the remote PATH is extended.
    assertEquals("env \"A\"=\"say \\\"\\$x\\\"\" \"PATH\"=\"/opt/bin:$PATH\" cmd", CommandLineUtil.addEnvCommand(commandLine, "cmd"));
    commandLine.setPassParentEnvironment(false);
    // Without the parent environment the prefix starts with "env -i", which clears the remote
    // environment first.
    assertTrue(CommandLineUtil.addEnvCommand(commandLine, "cmd").startsWith("env -i \"A\"="));
    // With no variables the command is returned unchanged.
    assertEquals("cmd", CommandLineUtil.addEnvCommand(new GeneralCommandLine("true"), "cmd"));

    // Holds a fixed passphrase, a fixed password and a prompt function, which returns null for
    // prompts starting with "Code".
    ConstantPasswordProvider passwords = new ConstantPasswordProvider(key -> "phrase", "pw", prompt -> prompt.startsWith("Code") ? null : "answer");
    assertEquals("phrase", passwords.getKeyPassphrase(Path.of("k"), null));
    assertEquals("pw", passwords.getUnixPassword(null));
    // Gives one answer per prompt; if any prompt gets null, the whole reply is null.
    assertArrayEquals(new String[]{"answer"}, passwords.getKeyboardInteractive("", "", new String[]{"Password:"}, new boolean[]{false}, null));
    assertNull(passwords.getKeyboardInteractive("", "", new String[]{"Password:", "Code:"}, new boolean[]{false, true}, null));

    X11DisplayNameGetter display = X11DisplayNameGetter.getInstance();
    display.setDisplay("localhost:10.0");
    assertEquals("localhost:10.0", display.getDisplay());
    // A name without the ":number" part is refused.
    assertThrows(IllegalArgumentException.class, () -> display.setDisplay("localhost"));
    // Resets the shared instance to empty.
    display.setDisplay("");
  }
}
