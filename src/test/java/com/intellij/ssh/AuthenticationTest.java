package com.intellij.ssh;

import com.intellij.openapi.ui.TestDialogManager;
import com.intellij.remote.AuthType;
import com.intellij.remote.RemoteCredentialsHolder;
import com.intellij.ssh.config.AuthMethod;
import com.intellij.ssh.config.AuthMethods;
import com.intellij.ssh.config.RemoteCredentialsSshConnectionConfigKt;
import com.intellij.ssh.config.SshConnectionConfig;
import com.intellij.ssh.config.SshConnectionConfigService;
import com.intellij.ssh.impl.sshj.PlatformAuthPublickey;
import com.intellij.ssh.impl.sshj.PlatformAuthPublickey.ValidationResult;
import com.intellij.ssh.interaction.ConstantPasswordProvider;
import net.schmizz.sshj.SSHClient;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class AuthenticationTest {
  @TempDir Path dir;

  @Test
  void checksCredentialsCanAuthenticate() throws Exception {
    try (TestSshServer server = new TestSshServer(dir, null)) {
      RemoteCredentialsHolder credentials = server.credentials();
      assertTrue(RemoteCredentialsUtil.connectionBuilder(credentials, null).checkCanAuthenticate(false));
      credentials.setPassword("wrong");
      assertFalse(RemoteCredentialsUtil.connectionBuilder(credentials, null).checkCanAuthenticate(false));

      credentials.setAuthType(AuthType.KEY_PAIR);
      credentials.setPrivateKeyFile(TestSshServer.writeKey(server.userKey, dir.resolve("id_rsa"), "pass").toString());
      credentials.setPassphrase("pass");
      assertTrue(RemoteCredentialsUtil.connectionBuilder(credentials, null).checkCanAuthenticate(true));
      // the session that passed the check stays in the pool for the same connection settings, no passphrase needed
      SshConnectionConfig config =
        RemoteCredentialsSshConnectionConfigKt.changeSshConnectionConfig(credentials, SshConnectionConfigService.getInstance().get("127.0.0.1", false));
      assertEquals(0, new ExecBuilder(new SessionConfig(config), "true").execute().waitFor());
    }
  }

  @Test
  void aCheckLeavesTheSessionInUseToTheSameHost() throws Exception {
    try (TestSshServer server = new TestSshServer(dir, null)) {
      SshConnectionService service = new SshConnectionService();
      SessionConfig config = TestSshServer.session(server.config(AuthMethod.Password.INSTANCE.toAuthMethods()), TestSshServer.PASSWORD);
      SshSession first = service.connect(config);
      assertTrue(service.checkCanAuthenticate(config, true));
      assertTrue(first.isConnected());
      assertSame(first, service.connect(config));
    }
  }

  @Test
  void passwordOnlyFromThePromptAndCancelFailsTheLogin() throws Exception {
    try (TestSshServer server = new TestSshServer(dir, null)) {
      RemoteCredentialsHolder credentials = server.credentials();
      credentials.setPassword(null);
      TestDialogManager.setTestInputDialog((message, initialValue, validator) -> TestSshServer.PASSWORD);
      assertTrue(RemoteCredentialsUtil.connectionBuilder(credentials, null).checkCanAuthenticate(false));
      TestDialogManager.setTestInputDialog((message, initialValue, validator) -> null);
      assertThrows(AuthFailSshTransportException.class, () -> RemoteCredentialsUtil.connectionBuilder(credentials, null).checkCanAuthenticate(false));
    }
    finally {
      TestDialogManager.setTestInputDialog(null);
    }
  }

  @Test
  void publicKeySaysWhyKeyFailed() throws Exception {
    SSHClient client = new SSHClient();
    Path plain = TestSshServer.writeKey(TestSshServer.newKeyPair(), dir.resolve("plain"), null);
    Path encrypted = TestSshServer.writeKey(TestSshServer.newKeyPair(), dir.resolve("encrypted"), "right");
    Path broken = Files.writeString(dir.resolve("broken"), "-----BEGIN OPENSSH PRIVATE KEY-----\nAAAA\n-----END OPENSSH PRIVATE KEY-----\n");
    assertEquals(ValidationResult.OK, new PlatformAuthPublickey(client, plain, () -> null).checkValidity());
    assertEquals(ValidationResult.OK, new PlatformAuthPublickey(client, encrypted, () -> "right").checkValidity());
    assertEquals(ValidationResult.WRONG_PASSPHRASE, new PlatformAuthPublickey(client, encrypted, () -> "wrong").checkValidity());
    assertEquals(ValidationResult.EMPTY_PASSWORD, new PlatformAuthPublickey(client, encrypted, () -> null).checkValidity());
    assertEquals(ValidationResult.CORRUPTED, new PlatformAuthPublickey(client, broken, () -> null).checkValidity());
  }

  @Test
  void keyThenPasswordWithPartialSuccess() throws Exception {
    try (TestSshServer server = new TestSshServer(dir, "publickey,password")) {
      Path key = TestSshServer.writeKey(server.userKey, dir.resolve("id_rsa"), null);
      AuthMethods methods = new AuthMethod.PublicKey(List.of(key), AuthMethod.PublicKey.Agent.NO).plus(AuthMethod.Password.INSTANCE);
      SshException e = assertThrows(SshException.class, () -> new ExecBuilder(TestSshServer.session(server.config(methods), "wrong"), "true").execute());
      assertTrue(e.getMessage().contains("partial success") && e.getMessage().contains("password (failure"), e.getMessage());

      assertEquals(0, new ExecBuilder(TestSshServer.session(server.config(methods), TestSshServer.PASSWORD), "true").execute().waitFor());
    }
  }

  @Test
  void authMethodListsKeepOneEntryPerKind() {
    Path a = Path.of("a"), b = Path.of("b");
    AuthMethods methods = AuthMethods.create(AuthMethod.Password.INSTANCE, new AuthMethod.PublicKey(List.of(a), AuthMethod.PublicKey.Agent.NO),
                                             AuthMethod.GssApi.INSTANCE, new AuthMethod.PublicKey(List.of(b, a), AuthMethod.PublicKey.Agent.YES));
    assertEquals(List.of(AuthMethod.Password.INSTANCE, new AuthMethod.PublicKey(List.of(a, b), AuthMethod.PublicKey.Agent.NO), AuthMethod.GssApi.INSTANCE),
                 methods);
    assertEquals(List.of(AuthMethod.KeyboardInteractive.INSTANCE, AuthMethod.Password.INSTANCE),
                 AuthMethod.KeyboardInteractive.INSTANCE.plus(AuthMethod.Password.INSTANCE).plus(AuthMethod.KeyboardInteractive.INSTANCE));
    assertEquals(List.of(new AuthMethod.PublicKey(), AuthMethod.Password.INSTANCE, AuthMethod.KeyboardInteractive.INSTANCE), AuthMethods.createDefault());
  }
}
