/*
 * Accepts loopback connections on a background thread and serves each one on its own thread.
 * serve() handles the proxy handshake, adds the credentials and then the target host:port to seen,
 * opens a socket to the target and copies bytes both ways until both directions end. Handler
 * threads append to seen while the test reads it, hence the copy-on-write list. Closing the server
 * socket makes accept throw, and the loop then stops on its isClosed check.
 */
package com.intellij.ssh;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An HTTP CONNECT or SOCKS5 proxy on 127.0.0.1 that notes the credentials it was given (Proxy-Authorization
 * header or SOCKS user:password) and the targets asked for.
 */
final class TestProxy implements AutoCloseable {
  /**
   * Port 0 lets the system choose a free port, which port() reports; the backlog is 50 and only
   * the loopback address is bound.
   */
  final ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
  final List<String> seen = new CopyOnWriteArrayList<>();
  private final boolean socks;

  TestProxy(boolean socks) throws IOException {
    this.socks = socks;
    Thread acceptor = new Thread(() -> {
      while (!server.isClosed()) {
        try {
          Socket client = server.accept();
          new Thread(() -> serve(client)).start();
        }
        catch (IOException ignored) {
        }
      }
    });
    // As a daemon thread the acceptor cannot keep the JVM running after the tests finish.
    acceptor.setDaemon(true);
    acceptor.start();
  }

  private void serve(Socket client) {
    try (client) {
      DataInputStream in = new DataInputStream(client.getInputStream());
      OutputStream out = client.getOutputStream();
      String host;
      int port;
      if (socks) {
        // Greeting: a version byte, then the method count, then the methods, which are read and
        // dropped; when the version is not 5, no method bytes are read.
        in.readFully(new byte[in.readUnsignedByte() == 5 ? in.readUnsignedByte() : 0]);
        // Always selects username/password authentication, whatever methods were offered.
        out.write(new byte[]{5, 2});
        // Skips the sub-negotiation version byte that comes before the length-prefixed user and
        // password.
        in.readUnsignedByte();
        String user = new String(in.readNBytes(in.readUnsignedByte()), StandardCharsets.UTF_8);
        String password = new String(in.readNBytes(in.readUnsignedByte()), StandardCharsets.UTF_8);
        seen.add(user + ":" + password);
        out.write(new byte[]{1, 0});
        // Skips the version, command and reserved bytes of the connect request.
        in.readFully(new byte[3]);
        int type = in.readUnsignedByte();
        // Address type 1 is 4 IPv4 bytes, 4 is 16 IPv6 bytes, and any other type is read as a
        // length-prefixed name.
        byte[] address = in.readNBytes(type == 1 ? 4 : type == 4 ? 16 : in.readUnsignedByte());
        host = type == 3 ? new String(address, StandardCharsets.UTF_8) : InetAddress.getByAddress(address).getHostAddress();
        port = in.readUnsignedShort();
        out.write(new byte[]{5, 0, 0, 1, 0, 0, 0, 0, 0, 0});
      }
      else {
        // The first line is expected to be "CONNECT host:port ..."; headers are read up to the
        // blank line.
        String request = readLine(in);
        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
          if (line.startsWith("Proxy-Authorization: ")) seen.add(line.substring("Proxy-Authorization: ".length()));
        }
        String target = request.split(" ")[1];
        // Splits at the last colon, so any colons in the host part stay in the host.
        host = target.substring(0, target.lastIndexOf(':'));
        port = Integer.parseInt(target.substring(target.lastIndexOf(':') + 1));
        out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
      }
      seen.add(host + ":" + port);
      // One thread copies client to target while this thread copies target to client; join waits
      // for both before the sockets are closed.
      try (Socket target = new Socket(host, port)) {
        Thread up = new Thread(() -> pump(in, target));
        up.start();
        pump(target.getInputStream(), client);
        up.join();
      }
    }
    catch (IOException | InterruptedException ignored) {
    }
  }

  private static void pump(InputStream from, Socket to) {
    try {
      from.transferTo(to.getOutputStream());
      // Half-closes the socket, so the peer sees end of stream while the other direction can still
      // finish.
      to.shutdownOutput();
    }
    catch (IOException ignored) {
    }
  }

  /**
   * Reads up to '\n', dropping '\r' and taking each byte as a char; an end of stream before the
   * newline throws, which ends serve quietly.
   */
  private static String readLine(InputStream in) throws IOException {
    StringBuilder line = new StringBuilder();
    for (int b = in.read(); b != '\n'; b = in.read()) {
      if (b < 0) throw new IOException("closed");
      if (b != '\r') line.append((char)b);
    }
    return line.toString();
  }

  int port() {
    return server.getLocalPort();
  }

  @Override
  public void close() throws IOException {
    server.close();
  }
}
