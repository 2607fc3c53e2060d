package com.intellij.ssh.example;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.project.ProjectManager;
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
import com.intellij.ssh.interaction.SshPasswordProvider;
import com.intellij.ssh.services.PortForwardingInfo;
import com.intellij.ssh.services.SshServiceViewContributor;
import com.intellij.ssh.services.SshSessionServiceViewContributor;
import com.intellij.ssh.ui.PromptingPasswordProvider;
import com.intellij.ssh.ui.UserHostPort;
import com.intellij.ssh.process.SshExecProcess;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

/**
 * Runs one command on an SSH server and prints its output and exit code:
 * {@code SshExec host port user [-i key-file | -p password] [-L localPort:host:remotePort] [-ls remote-dir] [-services] [command...]},
 * or with the settings an OpenSSH config file gives a host alias: {@code SshExec -F ssh-config-file host-alias [-L ...] [-ls ...] [-services] [command...]}.
 * {@code -L} forwards a local port through the server while the command runs; {@code -ls} lists a remote directory over SFTP;
 * {@code -services} prints the rows of the Services view's SSH part. A password or passphrase not given is asked for in a dialog.
 * New host keys are added to ~/.ssh/known_hosts (or -Dssh.knownHosts=FILE); a changed key is refused.
 */
public final class SshExec {
  public static void main(String[] args) throws Exception {
    // The config-file form takes "-F file alias", so it needs at least three arguments.
    boolean fromConfigFile = args.length >= 3 && args[0].equals("-F");
    // -i and -p belong only to the host/port/user form and need a value after them, hence five
    // arguments.
    boolean keyOrPassword = !fromConfigFile && args.length >= 5 && (args[3].equals("-i") || args[3].equals("-p"));
    if (args.length < 3) {
      System.err.println("usage: SshExec host port user [-i key-file | -p password] [-L localPort:host:remotePort] [-ls remote-dir] [-services] [command...]\n" +
                         "       SshExec -F ssh-config-file host-alias [-L ...] [-ls ...] [-services] [command...]");
      System.exit(2);
    }
    String knownHosts = System.getProperty("ssh.knownHosts", Ssh.getHomeSshDirectory().resolve("known_hosts").toString());
    OpenSshLikeHostKeyVerifier verifier =
      new OpenSshLikeHostKeyVerifier(List.of(Path.of(knownHosts).toFile()), StrictHostKeyChecking.ACCEPT_NEW, false, false);
    // The password is used only with -p; otherwise it stays null and is asked for.
    String password = keyOrPassword && args[3].equals("-p") ? args[4] : null;
    SshConnectionConfig config;
    if (fromConfigFile) {
      // host name, port, user, key files and host-key settings of the alias, as the config file gives them
      SshConnectionConfig defaults = new SshConnectionConfig(args[2], 22, System.getProperty("user.name"), AuthMethods.createDefault(), verifier);
      config = ApplyJschBasedOpenSshConfig.applyJschBasedOpenSshConfig(defaults, Files.readString(Path.of(args[1])));
    }
    else {
      AuthMethods methods = keyOrPassword && args[3].equals("-i")
                            ? new AuthMethod.PublicKey(List.of(Path.of(args[4])), AuthMethod.PublicKey.Agent.NO).toAuthMethods()
                            : AuthMethod.Password.INSTANCE.plus(AuthMethod.KeyboardInteractive.INSTANCE);
      // A port that is not a number throws NumberFormatException here.
      config = new SshConnectionConfig(args[0], Integer.parseInt(args[1]), args[2], methods, verifier);
    }
    // what is not given the application's password prompt asks for
    SshPasswordProvider passwords = new PromptingPasswordProvider(new ConstantPasswordProvider(key -> null, password, prompt -> password),
                                                                  new UserHostPort(config.getUser(), config.getHost(), config.getPort()), null);
    SessionConfig sessionConfig = new SessionConfig(config, passwords);
    // the session ExecBuilder runs the command on: the connection service keeps one per connection config
    SshSessionChannelFactory session =
      (SshSessionChannelFactory)ApplicationManager.getApplication().getService(SshConnectionService.class).connect(sessionConfig);
    // The first option follows "host port user" or "-F file alias", or the -i/-p value.
    int next = keyOrPassword ? 5 : 3;
    // Options are read only up to the first other word; that word and the rest form the command.
    // Options may repeat in any order.
    for (; next < args.length && List.of("-L", "-ls", "-services").contains(args[next]); next++) {
      if (args[next].equals("-services")) {
        printServicesView();
      }
      else if (args[next].equals("-L")) {
        // ++next takes the option's value; -L or -ls as the last argument throws
        // ArrayIndexOutOfBoundsException.
        String[] forward = args[++next].split(":");
        // Example: "8080:db:5432" listens on local port 8080 and forwards to db:5432 through the
        // server.
        session.addLocalTunnel(Integer.parseInt(forward[0]), forward[1], Integer.parseInt(forward[2]));
        System.out.println("forwarding 127.0.0.1:" + forward[0] + " to " + forward[1] + ":" + forward[2]);
      }
      else {
        try (SftpChannel sftp = session.sftpChannel(new SftpChannelConfig())) {
          for (SftpChannel.FileInfo file : sftp.ls(args[++next])) {
            // Permissions print as six octal digits and the size right-aligned in ten columns.
            System.out.printf("%06o %10d %s%n", file.attrs().permissions(), file.attrs().size(), file.name());
          }
        }
      }
    }
    // With no command left, the program exits after the options, which also ends any forwarding.
    if (next == args.length) System.exit(0);
    String command = String.join(" ", Arrays.copyOfRange(args, next, args.length));

    SshExecProcess process = new ExecBuilder(sessionConfig, command).execute();
    // Closing the command's input lets a remote command that reads stdin see end of input.
    process.getOutputStream().close();
    // Stderr is copied on its own thread so a full buffer on one stream cannot stall the other.
    Thread errors = new Thread(() -> copy(process, true));
    errors.start();
    copy(process, false);
    // Both copies finish before the exit code is printed, so no output comes after it.
    errors.join();
    int exitCode = process.waitFor();
    System.out.println("exit code: " + exitCode);
    System.exit(exitCode);
  }

  /** The host's part of the Services view, with the view's SSH part enabled: the SSH rows as they are listed, indented by depth. */
  private static void printServicesView() {
    // Set before the contributor is created, to enable the view's SSH part.
    System.setProperty("ide.service.view.show.ssh.connections", "true");
    Project project = ProjectManager.getInstance().getDefaultProject();
    SshServiceViewContributor root = new SshServiceViewContributor();
    System.out.println(root.getViewDescriptor(project).getPresentation().getPresentableText());
    for (SshSessionServiceViewContributor session : root.getServices(project)) {
      System.out.println("  " + root.getServiceDescriptor(project, session).getPresentation().getPresentableText());
      for (PortForwardingInfo forward : session.getServices(project)) {
        System.out.println("    " + session.getServiceDescriptor(project, forward).getPresentation().getPresentableText());
      }
    }
  }

  private static void copy(SshExecProcess process, boolean errors) {
    try {
      (errors ? process.getErrorStream() : process.getInputStream()).transferTo(errors ? System.err : System.out);
    }
    catch (java.io.IOException e) {
      // A failed copy is reported but does not change the exit code.
      System.err.println(e);
    }
  }
}
