/*
 * Tests local and remote port tunnels over a test SSH server by sending text through each tunnel
 * to a loopback echo server and reading the reply. It covers the "port:host:port" listings,
 * refusal of a second tunnel on a taken port, and removal, after which the port no longer accepts
 * connections. It also covers the message-bus resets a session sends for each tunnel change and an
 * output stream that sends end of input to a remote command only while its channel is open.
 */
package com.intellij.ssh;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.ssh.channels.SftpChannel;
import com.intellij.ssh.impl.sshj.channels.EofSendingOutputStream;
import com.intellij.ssh.impl.sshj.tunnels.RemoteForwarderCollection;
import com.intellij.ssh.ui.SshUiService;
import com.intellij.util.messages.MessageBusConnection;
import net.schmizz.sshj.SSHClient;
import net.schmizz.sshj.connection.channel.direct.Session;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

class PortForwardingTest {
  /**
   * Every socket in these tests binds and connects on loopback.
   */
  private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();

  @TempDir Path dir;

  @Test
  void localForwardsCarryBytesAndAreListedFoundAndRemoved() throws Exception {
    try (TestSshServer server = new TestSshServer(dir, null); ServerSocket echo = echoServer()) {
      SshSessionChannelFactory session = server.connect();
      // The session picks a free local port and returns it.
      int freePort = session.addLocalTunnelWithRandomLocalPort("127.0.0.1", echo.getLocalPort());
      // With halfClose the echo server reads "hello" up to the end of the stream and answers "echo
      // hello".
      assertEquals("echo hello", roundTrip(freePort, "hello", true));

      // freePort only returns a port that was free a moment ago; the tunnel binds it on the next
      // line.
      int fixedPort = freePort();
      // Nothing is sent through this tunnel; it is only listed, found and refused a second time.
      session.addLocalTunnel(fixedPort, "127.0.0.1", 9);
      assertThrows(SshTunnelAlreadyRegisteredException.class, () -> session.addLocalTunnel(fixedPort, "127.0.0.1", 9));
      // Local forwards are listed as localPort:host:targetPort; a Set is used because the order is
      // not checked.
      assertEquals(Set.of(freePort + ":127.0.0.1:" + echo.getLocalPort(), fixedPort + ":127.0.0.1:9"), Set.copyOf(session.getPortForwardingList()));
      try (SftpChannel channel = session.sftpChannel(new SftpChannelConfig())) {
        // getLocalTunnel looks up a local forward by its target port, and returns null when none
        // targets that port.
        assertEquals(freePort, channel.getLocalTunnel(echo.getLocalPort()).getPort());
        assertNull(channel.getLocalTunnel(1));
      }

      session.removeLocalTunnel(freePort);
      // Once the tunnel is removed, its local port refuses connections.
      assertThrows(ConnectException.class, () -> roundTrip(freePort, "gone", true));
      assertEquals(List.of(fixedPort + ":127.0.0.1:9"), session.getPortForwardingList());
      session.disconnect();
      // Disconnecting also closes the listening port of the tunnel that was left.
      assertThrows(ConnectException.class, () -> new Socket(LOOPBACK, fixedPort).close());
    }
  }

  @Test
  void remoteForwardsCarryBytesAndAreListedAndRemoved() throws Exception {
    try (TestSshServer server = new TestSshServer(dir, null); ServerSocket echo = echoServer()) {
      // Uses the sshj client directly, without the session wrapper.
      SSHClient client = server.sshjClient();
      RemoteForwarderCollection forwards = new RemoteForwarderCollection(client, "test");
      // The server picks the remote port; remote forwards are listed as
      // targetPort:host:remotePort.
      int chosenPort = forwards.createWithRandomRemotePort("127.0.0.1", echo.getLocalPort(), "127.0.0.1");
      // Sends a line end instead of half-closing; see roundTrip.
      assertEquals("echo over there", roundTrip(chosenPort, "over there", false));

      int fixedPort = freePort();
      forwards.create("127.0.0.1", echo.getLocalPort(), "127.0.0.1", fixedPort);
      // A second forward on the same remote port is refused even with a different target.
      assertThrows(SshTunnelAlreadyRegisteredException.class, () -> forwards.create("127.0.0.1", 1, "127.0.0.1", fixedPort));
      assertEquals("echo again", roundTrip(fixedPort, "again", false));
      assertEquals(Set.of(echo.getLocalPort() + ":127.0.0.1:" + chosenPort, echo.getLocalPort() + ":127.0.0.1:" + fixedPort),
                   Set.copyOf(forwards.get()));

      forwards.remove("127.0.0.1", fixedPort);
      assertThrows(ConnectException.class, () -> roundTrip(fixedPort, "gone", false));
      assertEquals(1, forwards.get().size());
    }
  }

  @Test
  void serviceSessionsReportEachTunnelChangeThatWorked() throws Exception {
    try (TestSshServer server = new TestSshServer(dir, null); ServerSocket echo = echoServer()) {
      SshSessionChannelFactory session = server.connect();
      // Counts the SERVICE_VIEW_RESET messages sent during the test.
      AtomicInteger resets = new AtomicInteger();
      MessageBusConnection connection = ApplicationManager.getApplication().getMessageBus().connect();
      connection.subscribe(SshUiService.SERVICE_VIEW_RESET, resets::incrementAndGet);
      try {
        int localPort = session.addLocalTunnelWithRandomLocalPort("127.0.0.1", echo.getLocalPort());
        int remotePort = session.addRemoteTunnelWithRandomRemotePort("127.0.0.1", echo.getLocalPort());
        assertEquals("echo both ways", roundTrip(remotePort, "both ways", false));
        // Only local forwards appear in this list, so the remote one is absent.
        assertEquals(List.of(localPort + ":127.0.0.1:" + echo.getLocalPort()), session.getPortForwardingList());
        assertThrows(SshTunnelAlreadyRegisteredException.class, () -> session.addLocalTunnel(localPort, "127.0.0.1", 9));
        session.removeLocalTunnel(localPort);
        session.removeRemoteTunnel(remotePort);
        // Four resets: adding and removing one local and one remote tunnel; the refused duplicate
        // sends none.
        assertEquals(4, resets.get());
        assertThrows(ConnectException.class, () -> roundTrip(remotePort, "gone", false));
      }
      finally {
        // Unsubscribes even when an assertion fails.
        connection.disconnect();
      }
    }
  }

  @Test
  void eofGoesOnlyWhileTheChannelIsOpen() throws Exception {
    try (TestSshServer server = new TestSshServer(dir, null)) {
      SSHClient client = server.sshjClient();
      // cat copies its input to its output until end of input.
      Session.Command cat = client.startSession().exec("cat");
      EofSendingOutputStream out = new EofSendingOutputStream(client.getTransport(), cat, cat.getOutputStream());
      // The first close sends end of input so cat can finish; the second close must not fail.
      out.write("abc".getBytes(UTF_8));
      out.close();
      out.close();
      // cat's output arrives in full once its input has ended.
      assertEquals("abc", new String(cat.getInputStream().readAllBytes(), UTF_8));
      cat.join(10, TimeUnit.SECONDS);
      assertEquals(0, cat.getExitStatus());
      // Closing again after cat has exited does not break the connection, as the next command
      // shows.
      out.close();
      Session.Command echo = client.startSession().exec("echo still connected");
      assertEquals("still connected\n", new String(echo.getInputStream().readAllBytes(), UTF_8));
    }
  }

  /** Answers each connection with "echo " and the line it read (up to the end of its input), then closes it. */
  private static ServerSocket echoServer() throws IOException {
    // Port 0 lets the system pick a free port; 50 is the accept backlog.
    ServerSocket socket = new ServerSocket(0, 50, LOOPBACK);
    Thread thread = new Thread(() -> {
      // Serves one connection at a time until the socket is closed, when accept throws and the
      // thread ends.
      while (true) {
        try (Socket client = socket.accept()) {
          // readLine stops at a line end or at end of stream, so both roundTrip modes get the
          // text.
          String line = new BufferedReader(new InputStreamReader(client.getInputStream(), UTF_8)).readLine();
          client.getOutputStream().write(("echo " + line).getBytes(UTF_8));
        }
        catch (IOException e) {
          return;
        }
      }
    }, "echo server");
    // As a daemon, the thread does not keep the JVM alive.
    thread.setDaemon(true);
    thread.start();
    return socket;
  }

  /**
   * Sends the text and reads the answer; with {@code halfClose} the text goes without a line end, followed by the end of
   * the stream, which the tunnel is to carry on (MINA sshd's own end of a remote forward closes at once on it).
   */
  private static String roundTrip(int port, String text, boolean halfClose) throws IOException {
    try (Socket socket = new Socket(LOOPBACK, port)) {
      // A 10-second read timeout makes a stuck tunnel fail the test instead of hanging it.
      socket.setSoTimeout(10_000);
      socket.getOutputStream().write((halfClose ? text : text + "\n").getBytes(UTF_8));
      if (halfClose) socket.shutdownOutput();
      // Reads until the echo server closes the connection.
      return new String(socket.getInputStream().readAllBytes(), UTF_8);
    }
  }

  private static int freePort() throws IOException {
    // The socket is closed before returning, so the port is free but not reserved for the caller.
    try (ServerSocket socket = new ServerSocket(0, 1, LOOPBACK)) {
      return socket.getLocalPort();
    }
  }
}
