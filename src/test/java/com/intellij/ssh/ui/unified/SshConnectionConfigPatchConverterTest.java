/*
 * Round-trips an SSH connection config patch through its text converter and checks lenient reading
 * of hand-written text. A patch with host key settings, a keep-alive interval and SOCKS proxy
 * credentials must read back equal after `toString`. The second part feeds key=value lines
 * directly.
 */
package com.intellij.ssh.ui.unified;

import com.intellij.remote.SshConnectionConfigPatch;
import com.intellij.remote.SshConnectionConfigPatch.HostKeyVerifier;
import com.intellij.remote.SshConnectionConfigPatch.ProxyParams;
import com.intellij.remote.SshConnectionConfigPatch.ProxyParams.ProxyAuthData;
import org.junit.jupiter.api.Test;

import java.time.Duration;

import static org.junit.jupiter.api.Assertions.*;

class SshConnectionConfigPatchConverterTest {
  @Test
  void patchIsSavedAsTextAndReadBack() {
    SshConnectionConfigPatch patch = new SshConnectionConfigPatch();
    patch.setHostKeyVerifier(new HostKeyVerifier(true, HostKeyVerifier.StrictHostKeyChecking.ACCEPT_NEW));
    patch.setServerAliveInterval(Duration.ofSeconds(30));
    patch.setProxyParams(new ProxyParams("proxy", 1080, ProxyParams.Type.SOCKS,
                                         new ProxyAuthData("", "", ProxyAuthData.ProxyAuthType.USER_AND_PASSWORD)));
    SshConnectionConfigPatchConverter converter = new SshConnectionConfigPatchConverter();
    // Every field set above must survive conversion, including the empty proxy user and password.
    String text = converter.toString(patch);
    assertEquals(patch, converter.fromString(text));

    SshConnectionConfigPatch read = converter.fromString(
      "hostKeyVerifier.stringHostKeyChecking=\\ Yes \nproxyParams.proxyType=carrier pigeon");
    assertEquals(HostKeyVerifier.StrictHostKeyChecking.YES, read.getHostKeyVerifier().getStrictHostKeyChecking());
    // Keys missing from the text stay null rather than taking defaults.
    assertNull(read.getHostKeyVerifier().getHashKnownHosts());
    // An unrecognised proxy type falls back to `NO_PROXY` instead of failing.
    assertEquals(ProxyParams.Type.NO_PROXY, read.getProxyParams().getProxyType());
    assertNull(read.getServerAliveInterval());
  }
}
