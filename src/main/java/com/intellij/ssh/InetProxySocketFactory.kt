/*
 * Acts as a SocketFactory whose sockets each get their own ProxySocketImpl, carrying the factory's
 * proxy, endpoint and optional credentials. The unconnected overload picks an HTTP- or
 * SOCKS-specific socket type from the proxy type. The connecting overloads connect a fresh impl to
 * the given host and wrap it in a plain ProxySocket, ignoring any local address and port.
 */
package com.intellij.ssh

import com.intellij.credentialStore.Credentials
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.Socket
import javax.net.SocketFactory

class InetProxySocketFactory(val proxy: Proxy,
                             val endpoint: InetSocketAddress,
                             private val authCredentials: Credentials?)
  : SocketFactory() {
  private fun newProxySocketImpl(): ProxySocketImpl {
    return ProxySocketImpl(proxy, endpoint, authCredentials)
  }

  override fun createSocket(): Socket {
    return when (proxy.type()) {
      Proxy.Type.HTTP -> HttpProxySocket(newProxySocketImpl())
      Proxy.Type.SOCKS -> SocksProxySocket(newProxySocketImpl())
      else -> ProxySocket(newProxySocketImpl())
    }
  }

  override fun createSocket(host: String?, port: Int): Socket {
    return newProxySocketImpl()
      .apply {
        // The impl connects before it is wrapped, so the returned socket is already connected, and
        // a failing connect throws before any socket is returned.
        connect(host, port)
      }
      .let(::ProxySocket)
  }

  /**
   * The local address and port are dropped, so this behaves exactly like the two-argument
   * overload.
   */
  override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket {
    return createSocket(host, port)
  }

  override fun createSocket(host: InetAddress?, port: Int): Socket {
    return newProxySocketImpl()
      .apply {
        connect(host, port)
      }
      .let(::ProxySocket)
  }

  override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket {
    return createSocket(address, port)
  }
}
