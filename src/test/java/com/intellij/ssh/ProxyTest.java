/*
 * Runs "echo HTTP" and "echo SOCKS" on a test SSH server through an HTTP test proxy and a SOCKS
 * test proxy that both take a user and password. It checks the command output and what each proxy
 * recorded: the credentials it received and the target address it connected to.
 */
package com.intellij.ssh;

import com.intellij.execution.configurations.GeneralCommandLine;
import com.intellij.remote.RemoteCredentialsHolder;
import com.intellij.remote.SshConnectionConfigPatch;
import com.intellij.remote.SshConnectionConfigPatch.ProxyParams;
import com.intellij.remote.SshConnectionConfigPatch.ProxyParams.ProxyAuthData;
import com.intellij.ssh.process.SshExecProcess;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Base64;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class ProxyTest {
  @TempDir Path dir;

  private static String runThrough(TestSshServer server, TestProxy proxy, ProxyParams.Type type) throws Exception {
    RemoteCredentialsHolder credentials = server.credentials();
    SshConnectionConfigPatch patch = new SshConnectionConfigPatch();
    // Both proxies get user "pu" and password "pp".
    patch.setProxyParams(new ProxyParams("127.0.0.1", proxy.port(), type,
                                         new ProxyAuthData("pu", "pp", ProxyAuthData.ProxyAuthType.USER_AND_PASSWORD)));
    patch.setServerAliveInterval(Duration.ofSeconds(30));
    credentials.setConnectionConfigPatch(patch);
    // The proxy type's name is echoed, so the output shows which proxy carried the session.
    SshExecProcess process = new ProcessBuilder(RemoteCredentialsUtil.connectionBuilder(credentials, null), new GeneralCommandLine("echo", type.name()))
      .withAllocatePty(false).start();
    // Reads the output to its end before waiting for the process.
    String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    process.waitFor();
    return output;
  }

  @Test
  void sessionThroughHttpAndSocksProxies() throws Exception {
    try (TestSshServer server = new TestSshServer(dir, null); TestProxy http = new TestProxy(false); TestProxy socks = new TestProxy(true)) {
      assertEquals("HTTP\n", runThrough(server, http, ProxyParams.Type.HTTP));
      // The HTTP proxy sees a Basic credential, which is "pu:pp" in base64, then the SSH server's
      // address as target.
      assertEquals(List.of("Basic " + Base64.getEncoder().encodeToString("pu:pp".getBytes(StandardCharsets.UTF_8)), "127.0.0.1:" + server.port()),
                   http.seen);
      assertEquals("SOCKS\n", runThrough(server, socks, ProxyParams.Type.SOCKS));
      // The SOCKS proxy records the user and password joined by ":".
      assertEquals(List.of("pu:pp", "127.0.0.1:" + server.port()), socks.seen);
    }
  }
}
