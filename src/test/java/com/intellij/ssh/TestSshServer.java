package com.intellij.ssh;

import com.intellij.remote.RemoteCredentialsHolder;
import com.intellij.remote.SshConnectionConfigPatch.HostKeyVerifier.StrictHostKeyChecking;
import com.intellij.ssh.config.AuthMethod;
import com.intellij.ssh.config.AuthMethods;
import com.intellij.ssh.config.SshConnectionConfig;
import com.intellij.ssh.interaction.ConstantPasswordProvider;
import net.schmizz.sshj.SSHClient;
import net.schmizz.sshj.transport.verification.PromiscuousVerifier;
import org.apache.sshd.common.config.keys.writer.openssh.OpenSSHKeyEncryptionContext;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.common.config.keys.writer.openssh.OpenSSHKeyPairResourceWriter;
import org.apache.sshd.core.CoreModuleProperties;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.auth.pubkey.KeySetPublickeyAuthenticator;
import org.apache.sshd.server.forward.AcceptAllForwardingFilter;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.server.shell.ProcessShellCommandFactory;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.List;

/**
 * Apache MINA sshd on 127.0.0.1 for user "tester" with password "secret" and the key {@link #userKey}; commands run in /bin/sh;
 * SFTP serves {@link #sftpRoot} as "/"; port forwards are allowed.
 */
final class TestSshServer implements AutoCloseable {
  static final String USER = "tester";
  static final String PASSWORD = "secret";

  final SshServer server;
  final KeyPair userKey = newKeyPair();
  final Path dir;
  final Path sftpRoot;

  /**
   * @param authMethods the methods the server wants, e.g. "publickey,password" for both in turn; null for any one
   */
  TestSshServer(Path dir, String authMethods) throws Exception {
    this.dir = dir;
    server = SshServer.setUpDefaultServer();
    server.setHost("127.0.0.1");
    // Port 0 picks a free port; port() reads it back after start.
    server.setPort(0);
    // The host key is created in the test folder on first use and reused from there.
    server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider(dir.resolve("host.key")));
    server.setPasswordAuthenticator((user, password, session) -> USER.equals(user) && PASSWORD.equals(password));
    // Only the public half of userKey is accepted for public-key logins.
    server.setPublickeyAuthenticator(new KeySetPublickeyAuthenticator("test", List.of(userKey.getPublic())));
    server.setCommandFactory(ProcessShellCommandFactory.INSTANCE);
    if (authMethods != null) CoreModuleProperties.AUTH_METHODS.set(server, authMethods);
    sftpRoot = Files.createDirectories(dir.resolve("sftp"));
    server.setSubsystemFactories(List.of(new SftpSubsystemFactory()));
    // SFTP paths resolve under sftpRoot, so "/" on the client side is that folder.
    server.setFileSystemFactory(new VirtualFileSystemFactory(sftpRoot));
    server.setForwardingFilter(AcceptAllForwardingFilter.INSTANCE);
    // Started last so that every setting is in place before the first connection.
    server.start();
  }

  int port() {
    return server.getPort();
  }

  /** Known hosts in the test folder, unknown keys taken without asking. */
  SshConnectionConfig config(AuthMethods authMethods) {
    return new SshConnectionConfig("127.0.0.1", port(), USER, authMethods,
                                   new OpenSshLikeHostKeyVerifier(List.of(dir.resolve("known_hosts").toFile()), StrictHostKeyChecking.ACCEPT_NEW, false, false));
  }

  /** A new password session through the connection service. */
  SshSessionChannelFactory connect() throws SshException {
    return (SshSessionChannelFactory)new SshConnectionService().connect(session(config(AuthMethod.Password.INSTANCE.toAuthMethods()), PASSWORD));
  }

  /** A plain sshj client logged in with the password, for the parts under a session. */
  SSHClient sshjClient() throws java.io.IOException {
    SSHClient client = new SSHClient();
    // Any host key is accepted, so this client needs no known_hosts.
    client.addHostKeyVerifier(new PromiscuousVerifier());
    client.connect("127.0.0.1", port());
    client.authPassword(USER, PASSWORD);
    return client;
  }

  /** Password credentials of this server's user, skipping host-key verification. */
  RemoteCredentialsHolder credentials() {
    RemoteCredentialsHolder credentials = new RemoteCredentialsHolder();
    credentials.setHost("127.0.0.1");
    credentials.setPort(port());
    credentials.setUserName(USER);
    credentials.setPassword(PASSWORD);
    credentials.setSkippingHostKeyVerification(true);
    return credentials;
  }

  /** Closes the server's side of every session, as a broken connection would. */
  void dropSessions() {
    // true closes at once rather than waiting for a clean exit.
    server.getActiveSessions().forEach(session -> session.close(true));
  }

  static SessionConfig session(SshConnectionConfig config, String password) {
    // The last argument answers every prompt with the same password.
    return new SessionConfig(config, new ConstantPasswordProvider(key -> null, password, prompt -> password));
  }

  static KeyPair newKeyPair() {
    try {
      KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
      generator.initialize(2048);
      return generator.generateKeyPair();
    }
    catch (Exception e) {
      // Checked exceptions are wrapped so that the userKey field initializer can call this.
      throw new IllegalStateException(e);
    }
  }

  /** The key in OpenSSH's format, encrypted when a passphrase is given. */
  static Path writeKey(KeyPair key, Path file, String passphrase) throws Exception {
    OpenSSHKeyEncryptionContext encryption = null;
    if (passphrase != null) {
      encryption = new OpenSSHKeyEncryptionContext();
      // This writer takes the cipher name and the key size apart: AES with 256 bits.
      encryption.setCipherName("AES");
      encryption.setCipherType("256");
      encryption.setPassword(passphrase);
    }
    try (OutputStream out = Files.newOutputStream(file)) {
      // "test" is stored as the key's comment.
      OpenSSHKeyPairResourceWriter.INSTANCE.writePrivateKey(key, "test", encryption, out);
    }
    return file;
  }

  @Override
  public void close() throws Exception {
    server.stop(true);
  }
}
