/*
 * Checks how the effective connection settings for a host are built from three sources: the output
 * of an ssh program, config files read by the legacy kind, and RemoteCredentialsHolder fields plus
 * a SshConnectionConfigPatch laid over an existing config. assertBoxSettings holds the values
 * CONFIG is expected to produce in the first two cases. The tests change the process-wide service
 * and the home .ssh folder, and restore them in finally blocks.
 */
package com.intellij.ssh.config;

import com.intellij.credentialStore.Credentials;
import com.intellij.execution.process.ProcessNotCreatedException;
import com.intellij.remote.AuthType;
import com.intellij.remote.RemoteCredentialsHolder;
import com.intellij.remote.SshConnectionConfigPatch;
import com.intellij.remote.SshConnectionConfigPatch.HostKeyVerifier.StrictHostKeyChecking;
import com.intellij.remote.SshConnectionConfigPatch.ProxyParams;
import com.intellij.remote.SshConnectionConfigPatch.ProxyParams.ProxyAuthData;
import com.intellij.ssh.OpenSshLikeHostKeyVerifier;
import com.intellij.ssh.PromiscuousSshHostKeyVerifier;
import com.intellij.ssh.Ssh;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class EffectiveConfigTest {
  @TempDir Path dir;

  /**
   * Every option differs from its default, so each one can be traced to the result.
   * PreferredAuthentications is expected to give exactly two methods: password first, then public
   * key.
   */
  private static final String CONFIG = """
    Host box
      HostName 127.0.0.2
      Port 2201
      User carol
      IdentityFile ~/.ssh/box_key
      StrictHostKeyChecking accept-new
      UserKnownHostsFile /tmp/hosts1
      ServerAliveInterval 15
      ServerAliveCountMax 4
      PreferredAuthentications password,publickey
    """;

  /**
   * keyDir is the folder that ~/.ssh in IdentityFile expands to. Both tests pass user.home/.ssh,
   * even the one that overrides the home .ssh folder, so the tilde is expected to follow
   * user.home.
   */
  private static void assertBoxSettings(SshConnectionConfig config, Path keyDir) {
    assertEquals("127.0.0.2", config.getHost());
    assertEquals(2201, config.getPort());
    assertEquals("carol", config.getUser());
    assertEquals(AuthMethod.Password.INSTANCE, config.getAuthMethods().get(0));
    assertTrue(((AuthMethod.PublicKey)config.getAuthMethods().get(1)).getPrivateKeys().contains(keyDir.resolve("box_key")));
    assertEquals(2, config.getAuthMethods().size());
    OpenSshLikeHostKeyVerifier verifier = (OpenSshLikeHostKeyVerifier)config.getHostKeyVerifier();
    assertEquals(StrictHostKeyChecking.ACCEPT_NEW, verifier.getStrictHostKeyChecking());
    assertEquals(List.of(new File("/tmp/hosts1")), verifier.getKnownHostsFiles());
    assertEquals(new ServerAlive(Duration.ofSeconds(15), 4), config.getServerAlive());
  }

  @Test
  void settingsFromSshTool() throws Exception {
    Path config = Files.writeString(dir.resolve("config"), CONFIG);
    // The wrapper script makes ssh read only this config file through -F and passes on every other
    // argument; it must be made executable first.
    Path ssh = Files.writeString(dir.resolve("ssh-with-config"), "#!/bin/sh\nexec ssh -F '" + config + "' \"$@\"\n");
    assertTrue(ssh.toFile().setExecutable(true));
    SshConnectionConfigService service = SshConnectionConfigService.getInstance();
    try {
      service.setCustomOpenSshExecutable(ssh.toString());
      // The upper-case alias is expected to match the "Host box" block.
      assertBoxSettings(service.get("BOX", true), Path.of(System.getProperty("user.home"), ".ssh"));
      // no ssh program: the defaults for the host (a host not asked before: results stay cached a while)
      service.setCustomOpenSshExecutable(dir.resolve("no-ssh").toString());
      assertEquals(22, service.get("other", true).getPort());
    }
    finally {
      service.setCustomOpenSshExecutable("");
    }

    String home = dir.toString();
    Duration timeout = Duration.ofSeconds(10);
    // A missing -F file is expected to raise a parse error, while a program that does not exist
    // fails earlier, when the process is created.
    assertThrows(SshConfigParseException.class, () -> ConfigToolKt.runSshConfigTool("box", List.of("ssh", "-F", home + "/missing"), home, timeout));
    assertThrows(ProcessNotCreatedException.class, () -> ConfigToolKt.runSshConfigTool("box", List.of(home + "/no-ssh"), home, timeout));
  }

  @Test
  void settingsFromConfigFilesReadByJsch() throws Exception {
    Files.writeString(dir.resolve("config"), CONFIG);
    SshConnectionConfigService service = SshConnectionConfigService.getInstance();
    try {
      Ssh.overrideHomeSshDirectory(dir);
      // The legacy kind reads the config file from the home .ssh folder, which now points at the
      // temporary folder.
      service.setKind(SshConnectionConfigService.Kind.LEGACY);
      SshConnectionConfig config = service.get("box", true);
      assertBoxSettings(config, Path.of(System.getProperty("user.home"), ".ssh"));
      // Compared with a config holding only the alias, the first three differing settings are
      // expected to be host, port and user, in that order.
      assertEquals(List.of("host", "port", "user"),
                   ConfigToolKt.sshConnectionConfigDiff(new SshConnectionConfig("box"), config).stream().map(d -> d.getFirst()).toList().subList(0, 3));

      // without the config files: the defaults, with the default key files
      SshConnectionConfig defaults = service.get("box", false);
      assertEquals("box", defaults.getHost());
      // Default key files are looked up in the overridden folder, unlike the tilde in
      // IdentityFile.
      assertTrue(((AuthMethod.PublicKey)defaults.getAuthMethods().get(0)).getPrivateKeys().contains(dir.resolve("id_ed25519")));
    }
    finally {
      // Puts back the OpenSSH kind and the real home folder, so later tests see the defaults.
      service.setKind(SshConnectionConfigService.Kind.OPENSSH);
      Ssh.overrideHomeSshDirectory(null);
    }
  }

  @Test
  void remoteCredentialsLaidOverConfig() {
    SshConnectionConfig source = new SshConnectionConfig("box");
    RemoteCredentialsHolder credentials = new RemoteCredentialsHolder();
    credentials.setHost("box");
    credentials.setPort(2022);
    credentials.setUserName("dave");
    SshConnectionConfigPatch patch = new SshConnectionConfigPatch();
    patch.setProxyParams(new ProxyParams("proxy", 3128, ProxyParams.Type.HTTP,
                                         new ProxyAuthData("pu", "pp", ProxyAuthData.ProxyAuthType.USER_AND_PASSWORD)));
    patch.setHostKeyVerifier(new SshConnectionConfigPatch.HostKeyVerifier(true, StrictHostKeyChecking.YES));
    patch.setServerAliveInterval(Duration.ofSeconds(20));
    credentials.setConnectionConfigPatch(patch);

    SshConnectionConfig config = RemoteCredentialsSshConnectionConfigKt.changeSshConnectionConfig(credentials, source);
    assertEquals("dave", config.getUser());
    assertEquals(2022, config.getPort());
    // No auth type is set on the credentials, yet the list is expected to start with password and
    // then keyboard-interactive.
    assertEquals(List.of(AuthMethod.Password.INSTANCE, AuthMethod.KeyboardInteractive.INSTANCE), config.getAuthMethods().subList(0, 2));
    assertEquals(new SshProxyConfig.HTTP("proxy", 3128, new Credentials("pu", "pp")), config.getProxyConfig());
    OpenSshLikeHostKeyVerifier verifier = (OpenSshLikeHostKeyVerifier)config.getHostKeyVerifier();
    assertEquals(StrictHostKeyChecking.YES, verifier.getStrictHostKeyChecking());
    // Hashing known hosts comes from the true passed to the patch's HostKeyVerifier.
    assertTrue(verifier.getHashKnownHosts());
    // Only the interval is patched; the count of 3 is the expected default.
    assertEquals(new ServerAlive(Duration.ofSeconds(20), 3), config.getServerAlive());

    // Second pass on the same objects: skip host key checks, clear the proxy params, and switch to
    // a key pair.
    credentials.setSkippingHostKeyVerification(true);
    patch.setProxyParams(new ProxyParams());
    credentials.setAuthType(AuthType.KEY_PAIR);
    credentials.setPrivateKeyFile("/keys/id");
    // The source now carries a SOCKS proxy; the empty ProxyParams is expected to leave it in
    // place, while skipping replaces the verifier.
    SshConnectionConfig skipping = RemoteCredentialsSshConnectionConfigKt.changeSshConnectionConfig(credentials, source.copy(
      source.getHost(), 22, "x", source.getAuthMethods(), source.getHostKeyVerifier(), new SshProxyConfig.SOCKS("s", 1080, null), null));
    assertSame(PromiscuousSshHostKeyVerifier.INSTANCE, skipping.getHostKeyVerifier());
    assertEquals(new SshProxyConfig.SOCKS("s", 1080, null), skipping.getProxyConfig());
    // The credentials' key file is expected to become the sole key of the first auth method.
    assertEquals(List.of(Path.of("/keys/id")), ((AuthMethod.PublicKey)skipping.getAuthMethods().get(0)).getPrivateKeys());
  }
}
