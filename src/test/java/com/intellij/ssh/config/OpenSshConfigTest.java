/*
 * Checks the OpenSSH client config reading and the helper functions around it against a temporary
 * directory. The first test writes a `config` file, points the SSH home directory at the temp
 * folder, and reads merged per-host settings through the config service. The second test exercises
 * percent and tilde expansion, ProxyJump parsing, host:port splitting, forward specs and
 * known_hosts lookup. Each test that redirects the SSH home directory resets it to null in
 * `finally`, so the override cannot leak into other tests.
 */
package com.intellij.ssh.config;

import com.intellij.ssh.Ssh;
import kotlin.Pair;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class OpenSshConfigTest {
  /**
   * JUnit creates a fresh, empty directory for each test, so `known_hosts2` from one run never
   * exists at the start of another.
   */
  @TempDir Path dir;

  @Test
  void userConfigReadAndMergedPerHost() throws Exception {
    // Two `Host` sections: `box` sets its own address, port and two keys, while `Host *` supplies
    // only the user.
    Files.writeString(dir.resolve("config"), """
      Host box
        HostName box.example
        Port 2200
        IdentityFile ~/.ssh/box
        IdentityFile ~/.ssh/box2
      Host *
        User bob
      """);
    try {
      // The override must come before the service reads the config, because the file is looked up
      // under the SSH home directory.
      Ssh.overrideHomeSshDirectory(dir);
      OpenSSHClientConfig.HostConfig config = OpenSSHConfigService.getInstance().getConfig().getConfig("box");
      assertEquals("box.example", config.getHostname());
      assertEquals(2200, config.getPort());
      // `box` has no `User` of its own, so "bob" shows that the later `Host *` section still fills
      // keys the earlier match left unset.
      assertEquals("bob", config.getUser());
      // Repeated keys keep every value in file order rather than the first one only.
      assertArrayEquals(new String[]{"~/.ssh/box", "~/.ssh/box2"}, config.getValues("IdentityFile"));
      // The stream yields keys in lower case ("identityfile"), while `getValues` found the same
      // entries under the mixed-case name.
      assertTrue(config.stream().anyMatch(pair -> pair.equals(new Pair<>("identityfile", "~/.ssh/box2"))));

      // "other" matches only `Host *`, which sets neither host name nor port.
      OpenSSHClientConfig.HostConfig other = OpenSSHConfigService.getInstance().getConfig().getConfig("other");
      assertNull(other.getHostname());
      assertEquals(OpenSSHClientConfig.HostConfig.UNSPECIFIED_PORT, other.getPort());
    }
    finally {
      Ssh.overrideHomeSshDirectory(null);
    }
  }

  @Test
  void helpers() throws Exception {
    // %p and %h are replaced from the map, %x has no entry and stays literal, and the lone
    // trailing % is kept.
    assertEquals("ssh -p 22 box.example %x 100%", OpenSSHConfigUtil.percentExpand("ssh -p %p %h %x 100%", Map.of('h', "box.example", 'p', "22")));
    assertEquals("box.example.org", OpenSSHConfigUtil.resolveHostName("%h.org", "box.example"));
    // A leading "~/" expands to the JVM's `user.home`.
    assertEquals(System.getProperty("user.home") + "/.ssh/id", OpenSSHConfigUtil.tildeExpandFilename("~/.ssh/id"));
    // "~" followed by the current user's name expands to that same home directory.
    assertEquals(System.getProperty("user.home") + "/x", OpenSSHConfigUtil.tildeExpandFilename("~" + System.getProperty("user.name") + "/x"));
    // An unknown user name after "~" fails with this checked exception instead of being left
    // unexpanded.
    assertThrows(TildeExpandFilenameException.class, () -> OpenSSHConfigUtil.tildeExpandFilename("~no-such-user-here/x"));

    // "alice@gate:2222,second" splits at the first comma: user alice, host gate, port 2222, and
    // "second" kept whole as the remaining hops.
    ProxyJumpOptions jump = OpenSSHConfigUtil.parseJump("alice@gate:2222,second");
    assertEquals(new ProxyJumpOptions("alice", "gate", 2222, "second"), jump);
    // The remaining hops become `-J`, and `-W '[%h]:%p'` leaves the final target to be filled by
    // later percent expansion.
    assertEquals("ssh -l alice -p 2222 -J second -W '[%h]:%p' gate", OpenSSHConfigUtil.toProxyCommand(jump));
    assertEquals(new ProxyJumpOptions("u", "h", null, null), OpenSSHConfigUtil.parseJump("ssh://u@h"));
    // Brackets around an IPv6 literal are stripped from the host part.
    assertEquals(new Pair<>("::1", 22), OpenSSHConfigUtil.splitHostPort("[::1]:22"));
    // A colon with no port after it is rejected rather than read as the default port.
    assertThrows(IllegalArgumentException.class, () -> OpenSSHConfigUtil.splitHostPort("host:"));

    // With no bind address the forward binds to 127.0.0.1.
    assertEquals(new OpenSshConfigForwardInfo("127.0.0.1", 8080, "db", 5432), OpenSSHConfigUtil.parseOpenSshConfigForwardInfo("8080 db:5432"));
    // "*" as the bind address means every interface, 0.0.0.0.
    assertEquals(new OpenSshConfigForwardInfo("0.0.0.0", 8080, "db", 5432), OpenSSHConfigUtil.parseOpenSshConfigForwardInfo("*:8080 db:5432"));
    // A spec with only a local port and no target fails.
    assertThrows(IllegalStateException.class, () -> OpenSSHConfigUtil.parseOpenSshConfigForwardInfo("8080"));

    try {
      Ssh.overrideHomeSshDirectory(dir);
      // Neither file exists yet, and `known_hosts` is still returned as the default.
      assertEquals(List.of(dir.resolve("known_hosts")), OpenSSHConfigUtil.getDefaultKnownHostsFiles());
      Files.createFile(dir.resolve("known_hosts2"));
      // Once `known_hosts2` exists it is returned instead, and `known_hosts` drops out of the
      // list.
      assertEquals(List.of(dir.resolve("known_hosts2")), OpenSSHConfigUtil.getDefaultKnownHostsFiles());
    }
    finally {
      Ssh.overrideHomeSshDirectory(null);
    }
  }
}
