package com.intellij.ssh.example;

import com.intellij.remote.SshConnectionConfigPatch.HostKeyVerifier.StrictHostKeyChecking;
import com.intellij.ssh.ExecBuilder;
import com.intellij.ssh.OpenSshLikeHostKeyVerifier;
import com.intellij.ssh.SessionConfig;
import com.intellij.ssh.Ssh;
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
 * {@code SshExec host port user (-i key-file | -p password) command...}, or with the settings an OpenSSH config file
 * gives a host alias: {@code SshExec -F ssh-config-file host-alias command...}.
 * New host keys are added to ~/.ssh/known_hosts (or -Dssh.knownHosts=FILE); a changed key is refused.
 */
public final class SshExec {
  public static void main(String[] args) throws Exception {
    boolean fromConfigFile = args.length >= 4 && args[0].equals("-F");
    if (!fromConfigFile && (args.length < 6 || !(args[3].equals("-i") || args[3].equals("-p")))) {
      System.err.println("usage: SshExec host port user (-i key-file | -p password) command...\n" +
                         "       SshExec -F ssh-config-file host-alias command...");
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
    String command = String.join(" ", Arrays.copyOfRange(args, fromConfigFile ? 3 : 5, args.length));

    SshExecProcess process = new ExecBuilder(new SessionConfig(config, passwords), command).execute();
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
