package com.intellij.ssh;

import com.intellij.ssh.impl.sshj.PlatformAgentProxy;
import com.jcraft.jsch.agentproxy.AgentProxyException;
import com.jcraft.jsch.agentproxy.Buffer;
import com.jcraft.jsch.agentproxy.Connector;
import com.jcraft.jsch.agentproxy.Identity;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.net.UnixDomainSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;
import java.security.KeyPair;
import java.security.Signature;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Signs through a real ssh-agent (OpenSSH's, started for the test) over its Unix socket.
 */
class AgentSigningTest {
  @TempDir Path dir;

  @Test
  void signsWithRsaSha2Flags() throws Exception {
    Path socket = dir.resolve("agent.sock");
    Process agent = new java.lang.ProcessBuilder("ssh-agent", "-D", "-a", socket.toString()).redirectErrorStream(true).start();
    try {
      while (!Files.exists(socket)) Thread.sleep(50);
      KeyPair key = TestSshServer.newKeyPair();
      Path keyFile = TestSshServer.writeKey(key, dir.resolve("id_rsa"), null);
      Files.setPosixFilePermissions(keyFile, PosixFilePermissions.fromString("rw-------"));
      java.lang.ProcessBuilder add = new java.lang.ProcessBuilder("ssh-add", keyFile.toString()).redirectErrorStream(true);
      add.environment().put("SSH_AUTH_SOCK", socket.toString());
      assertEquals(0, add.start().waitFor());

      PlatformAgentProxy proxy = new PlatformAgentProxy(new SocketConnector(socket));
      Identity[] identities = proxy.getIdentities();
      assertEquals(1, identities.length);
      byte[] data = "to be signed".getBytes(StandardCharsets.UTF_8);
      assertSignature(proxy.sign(identities[0].getBlob(), data, 2), "rsa-sha2-256", "SHA256withRSA", key, data);
      assertSignature(proxy.sign(identities[0].getBlob(), data, 4), "rsa-sha2-512", "SHA512withRSA", key, data);
    }
    finally {
      agent.destroy();
    }
  }

  private static void assertSignature(byte[] signature, String algorithm, String javaAlgorithm, KeyPair key, byte[] data) throws Exception {
    Buffer buffer = new Buffer(signature);
    assertEquals(algorithm, new String(buffer.getString(), StandardCharsets.US_ASCII));
    Signature verifier = Signature.getInstance(javaAlgorithm);
    verifier.initVerify(key.getPublic());
    verifier.update(data);
    assertTrue(verifier.verify(buffer.getString()));
  }

  /** One request and its answer per connection to the agent's socket. */
  private record SocketConnector(Path socket) implements Connector {
    @Override
    public String getName() {
      return "unix socket";
    }

    @Override
    public boolean isAvailable() {
      return true;
    }

    @Override
    public void query(Buffer buffer) throws AgentProxyException {
      try (SocketChannel channel = SocketChannel.open(UnixDomainSocketAddress.of(socket))) {
        channel.write(ByteBuffer.wrap(buffer.buffer, 0, buffer.getLength()));
        ByteBuffer length = read(channel, 4);
        ByteBuffer answer = read(channel, length.getInt());
        buffer.reset();
        buffer.checkFreeSize(answer.capacity());
        buffer.putByte(answer.array(), 0, answer.capacity());
      }
      catch (IOException e) {
        throw new AgentProxyException(e.toString());
      }
    }

    private static ByteBuffer read(SocketChannel channel, int size) throws IOException {
      ByteBuffer result = ByteBuffer.allocate(size);
      while (result.hasRemaining()) {
        if (channel.read(result) < 0) throw new IOException("agent closed the socket");
      }
      return result.flip();
    }
  }
}
