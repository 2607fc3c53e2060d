/*
 * Lets java.net.Socket connect through a proxy by supplying its own SocketImpl. connect makes an
 * inner Socket, and what happens next depends on the proxy type. For HTTP, a plain socket reaches
 * the proxy endpoint and httpConnect opens a CONNECT tunnel. For any type other than SOCKS or
 * HTTP, the socket connects straight to the target. Streams, options and close then act on that
 * inner socket.
 */
package com.intellij.ssh

import com.intellij.credentialStore.Credentials
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Authenticator
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.PasswordAuthentication
import java.net.Proxy
import java.net.Socket
import java.net.SocketAddress
import java.net.SocketImpl
import java.net.SocketOptions
import java.util.Base64

/**
 * A client socket whose connection goes through [proxy] (at [endpoint]): an HTTP `CONNECT` tunnel,
 * or the JDK's SOCKS client, which asks the JVM-wide authenticator for the user and password.
 */
class ProxySocketImpl(val proxy: Proxy, val endpoint: InetSocketAddress, val authCredentials: Credentials?) : SocketImpl() {
  private var socket: Socket? = null
  /**
   * Kept here so that a timeout set before connect reaches the inner socket once connect makes it.
   */
  private var soTimeout = 0

  private fun connected(): Socket = socket ?: throw IOException("Not connected")

  public override fun connect(host: String?, port: Int) = connect(InetSocketAddress.createUnresolved(host, port), 0)

  public override fun connect(address: InetAddress?, port: Int) = connect(InetSocketAddress(address, port), 0)

  override fun connect(address: SocketAddress?, timeout: Int) {
    val target = address as? InetSocketAddress ?: throw IllegalArgumentException("Unsupported address $address")
    val socket = if (proxy.type() == Proxy.Type.SOCKS) Socket(proxy) else Socket()
    // Stored before connecting, so close() can reach the socket even if the connect below throws
    // or blocks.
    this.socket = socket
    socket.soTimeout = soTimeout
    if (proxy.type() == Proxy.Type.HTTP) {
      socket.connect(endpoint, timeout)
      httpConnect(socket, target)
    }
    else {
      socket.connect(target, timeout)
    }
    // The target, not the proxy, is recorded as the remote side, and its address is null when the
    // target was unresolved.
    this.port = target.port
    this.address = target.address
  }

  private fun httpConnect(socket: Socket, target: InetSocketAddress) {
    // Example: target ::1 on port 22 gives [::1]:22, while a host name stays bare, as in
    // myhost:22.
    val hostPort = "${wrapIPv6(target.hostString)}:${target.port}"
    val request = StringBuilder("CONNECT $hostPort HTTP/1.1\r\nHost: $hostPort\r\n")
    authCredentials?.let {
      // A null password counts as empty, so user u gives the Base64 of "u:".
      val token = Base64.getEncoder().encodeToString("${it.userName}:${it.password.orEmpty()}".toByteArray())
      request.append("Proxy-Authorization: Basic $token\r\n")
    }
    socket.getOutputStream().apply { write(request.append("\r\n").toString().toByteArray()); flush() }
    // the reply's head, read byte by byte so that nothing of the tunnelled data is taken
    val input = socket.getInputStream()
    val head = StringBuilder()
    while (!head.endsWith("\r\n\r\n")) {
      val b = input.read()
      if (b < 0) throw IOException("The HTTP proxy $endpoint closed the connection")
      head.append(b.toChar())
    }
    // Example: "HTTP/1.1 200 Connection established" passes. "HTTP/1.1 407 Proxy Authentication
    // Required", or any code other than 200, closes the socket and throws.
    val status = head.lineSequence().first()
    if (status.split(' ').getOrNull(1) != "200") {
      socket.close()
      throw IOException("The HTTP proxy $endpoint refused to connect to $hostPort: $status")
    }
  }

  private fun wrapIPv6(host: String) = if (host.contains(':')) "[$host]" else host

  override fun create(stream: Boolean) {}

  /**
   * Only the client side is implemented, so bind, listen and accept throw.
   */
  override fun bind(host: InetAddress?, port: Int) = throw UnsupportedOperationException()

  override fun listen(backlog: Int) = throw UnsupportedOperationException()

  override fun accept(s: SocketImpl?) = throw UnsupportedOperationException()

  override fun getInputStream(): InputStream = connected().getInputStream()

  override fun getOutputStream(): OutputStream = connected().getOutputStream()

  override fun available(): Int = connected().getInputStream().available()

  override fun close() {
    socket?.close()
  }

  override fun sendUrgentData(data: Int) = connected().sendUrgentData(data)

  /**
   * Before connect, only SO_TIMEOUT is remembered. TCP_NODELAY and SO_KEEPALIVE apply only to an
   * existing inner socket, and other option IDs are ignored.
   */
  override fun setOption(optID: Int, value: Any?) {
    when (optID) {
      SocketOptions.SO_TIMEOUT -> {
        soTimeout = value as Int
        socket?.soTimeout = soTimeout
      }
      SocketOptions.TCP_NODELAY -> socket?.tcpNoDelay = value as Boolean
      SocketOptions.SO_KEEPALIVE -> socket?.keepAlive = value as Boolean
    }
  }

  /**
   * Before connect, both flags read as false, and unknown option IDs give null.
   */
  override fun getOption(optID: Int): Any? = when (optID) {
    SocketOptions.SO_TIMEOUT -> soTimeout
    SocketOptions.TCP_NODELAY -> socket?.tcpNoDelay ?: false
    SocketOptions.SO_KEEPALIVE -> socket?.keepAlive ?: false
    else -> null
  }

  /**
   * The " to address:port" part appears only once connect has made the inner socket.
   */
  override fun toString(): String = "${proxy.type()} proxy $endpoint${socket?.let { " to $address:$port" } ?: ""}"
}

/**
 * Socket(SocketImpl) is a protected constructor, so this subclass is what lets a ProxySocketImpl
 * back a Socket.
 */
open class ProxySocket(val impl: ProxySocketImpl) : Socket(impl) {
  override fun toString(): String = impl.toString()
}

class HttpProxySocket(impl: ProxySocketImpl) : ProxySocket(impl)

/**
 * Answers the SOCKS proxy's request for a user and password; other requests get nothing.
 */
class SocksProxyAuthenticator(private val user: String?, private val password: String, private val proxy: Proxy) : Authenticator() {
  override fun getPasswordAuthentication(): PasswordAuthentication? {
    val address = proxy.address() as? InetSocketAddress ?: return null
    // The JDK's SOCKS client asks with a protocol such as SOCKS5, so other protocols, HTTP
    // included, get null.
    if (requestingProtocol?.startsWith("SOCKS") != true) return null
    // The requesting host must match the proxy address as given or as resolved, so requests aimed
    // at other hosts get null.
    if (requestingHost != address.hostString && requestingHost != address.hostName) return null
    return PasswordAuthentication(user.orEmpty(), password.toCharArray())
  }
}
