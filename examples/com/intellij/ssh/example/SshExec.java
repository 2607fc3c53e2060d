package com.intellij.ssh.example;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.remote.SshConnectionConfigPatch.HostKeyVerifier.StrictHostKeyChecking;
import com.intellij.ssh.ExecBuilder;
import com.intellij.ssh.OpenSshLikeHostKeyVerifier;
import com.intellij.ssh.SessionConfig;
import com.intellij.ssh.SftpChannelConfig;
import com.intellij.ssh.Ssh;
import com.intellij.ssh.SshConnectionService;
import com.intellij.ssh.SshSessionChannelFactory;
import com.intellij.ssh.channels.SftpChannel;
import com.intellij.ssh.config.ApplyJschBasedOpenSshConfig;
import com.intellij.ssh.config.AuthMethod;
import com.intellij.ssh.config.AuthMethods;
import com.intellij.ssh.config.SshConnectionConfig;
import com.intellij.ssh.interaction.ConstantPasswordProvider;
import com.intellij.ssh.process.SshExecProcess;

import java.io.Console;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

/**
 * Runs one command on an SSH server and prints its output and exit code:
 * {@code SshExec host port user (-i key-file | -p password) [-L localPort:host:remotePort] [-ls remote-dir] [command...]},
 * or with the settings an OpenSSH config file gives a host alias: {@code SshExec -F ssh-config-file host-alias [-L ...] [-ls ...] [command...]}.
 * {@code -L} forwards a local port through the server while the command runs; {@code -ls} lists a remote directory over SFTP.
 * New host keys are added to ~/.ssh/known_hosts (or -Dssh.knownHosts=FILE); a changed key is refused.
 */
public final class SshExec {
  public static void main(String[] args) throws Exception {
    boolean fromConfigFile = args.length >= 3 && args[0].equals("-F");
    if (!fromConfigFile && (args.length < 6 || !(args[3].equals("-i") || args[3].equals("-p")))) {
      System.err.println("usage: SshExec host port user (-i key-file | -p password) [-L localPort:host:remotePort] [-ls remote-dir] [command...]\n" +
                         "       SshExec -F ssh-config-file host-alias [-L ...] [-ls ...] [command...]");
      System.exit(2);
    }
    String knownHosts = System.getProperty("ssh.knownHosts", Ssh.getHomeSshDirectory().resolve("known_hosts").toString());
    OpenSshLikeHostKeyVerifier verifier =
      new OpenSshLikeHostKeyVerifier(List.of(Path.of(knownHosts).toFile()), StrictHostKeyChecking.ACCEPT_NEW, false, false);
    String password = fromConfigFile || args[3].equals("-i") ? null : args[4];
    SshConnectionConfig config;
    if (fromConfigFile) {
      // host name, port, user, key files and host-key settings of the alias, as the config file gives them
      SshConnectionConfig defaults = new SshConnectionConfig(args[2], 22, System.getProperty("user.name"), AuthMethods.createDefault(), verifier);
      config = ApplyJschBasedOpenSshConfig.applyJschBasedOpenSshConfig(defaults, Files.readString(Path.of(args[1])));
    }
    else {
      AuthMethods methods = password == null
                            ? new AuthMethod.PublicKey(List.of(Path.of(args[4])), AuthMethod.PublicKey.Agent.NO).toAuthMethods()
                            : AuthMethod.Password.INSTANCE.plus(AuthMethod.KeyboardInteractive.INSTANCE);
      config = new SshConnectionConfig(args[0], Integer.parseInt(args[1]), args[2], methods, verifier);
    }
    ConstantPasswordProvider passwords = new ConstantPasswordProvider(SshExec::askPassphrase, password, prompt -> password);
    SessionConfig sessionConfig = new SessionConfig(config, passwords);
    // the session ExecBuilder runs the command on: the connection service keeps one per connection config
    SshSessionChannelFactory session =
      (SshSessionChannelFactory)ApplicationManager.getApplication().getService(SshConnectionService.class).connect(sessionConfig);
    int next = fromConfigFile ? 3 : 5;
    for (; next + 1 < args.length && (args[next].equals("-L") || args[next].equals("-ls")); next += 2) {
      if (args[next].equals("-L")) {
        String[] forward = args[next + 1].split(":");
        session.addLocalTunnel(Integer.parseInt(forward[0]), forward[1], Integer.parseInt(forward[2]));
        System.out.println("forwarding 127.0.0.1:" + forward[0] + " to " + forward[1] + ":" + forward[2]);
      }
      else {
        try (SftpChannel sftp = session.sftpChannel(new SftpChannelConfig())) {
          for (SftpChannel.FileInfo file : sftp.ls(args[next + 1])) {
            System.out.printf("%06o %10d %s%n", file.attrs().permissions(), file.attrs().size(), file.name());
          }
        }
      }
    }
    if (next == args.length) System.exit(0);
    String command = String.join(" ", Arrays.copyOfRange(args, next, args.length));

    SshExecProcess process = new ExecBuilder(sessionConfig, command).execute();
    process.getOutputStream().close();
    Thread errors = new Thread(() -> copy(process, true));
    errors.start();
    copy(process, false);
    errors.join();
    int exitCode = process.waitFor();
    System.out.println("exit code: " + exitCode);
    System.exit(exitCode);
  }

  private static String askPassphrase(Path key) {
    Console console = System.console();
    return console == null ? null : new String(console.readPassword("Passphrase for %s: ", key));
  }

  private static void copy(SshExecProcess process, boolean errors) {
    try {
      (errors ? process.getErrorStream() : process.getInputStream()).transferTo(errors ? System.err : System.out);
    }
    catch (java.io.IOException e) {
      System.err.println(e);
    }
  }
}
