package com.intellij.ssh.config

import com.intellij.credentialStore.Credentials
import com.intellij.openapi.components.service
import com.intellij.ssh.InetProxySocketFactory
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.URI
import java.time.Duration
import javax.net.SocketFactory

/**
 * The proxy the connection goes through, with the credentials it asks for.
 */
sealed class SshProxyConfig(val type: Proxy.Type) {
  abstract val host: String
  abstract val port: Int
  abstract val credentials: Credentials?

  data class HTTP(override val host: String, override val port: Int, override val credentials: Credentials?) : SshProxyConfig(Proxy.Type.HTTP)

  data class SOCKS(override val host: String, override val port: Int, override val credentials: Credentials?) : SshProxyConfig(Proxy.Type.SOCKS)

  /**
   * InetSocketAddress looks the host name up when it is made. A name that does not resolve gives
   * an unresolved address, not an exception here.
   */
  fun socketFactory(): SocketFactory {
    val address = InetSocketAddress(host, port)
    return InetProxySocketFactory(Proxy(type, address), address, credentials)
  }
}

/**
 * Keep-alive messages every [interval]; the connection is dropped after [countMax] unanswered ones.
 */
data class ServerAlive(val interval: Duration, val countMax: Int)

/**
 * The proxy the JVM's proxy selector chooses for a host, as the IDE-wide proxy.
 */
class SshIdeGlobalProxyGetter {
  fun getIdeWideProxy(host: String, port: Int): SshProxyConfig? {
    // Only the selector's first choice is used. With no default selector, or an empty list, there
    // is no proxy.
    val proxy = ProxySelector.getDefault()?.select(URI("socket://$host:$port"))?.firstOrNull() ?: return null
    // A DIRECT choice has no address, so it also gives null here.
    val address = proxy.address() as? InetSocketAddress ?: return null
    return when (proxy.type()) {
      // Built without credentials, since the selector gives only an address.
      Proxy.Type.HTTP -> SshProxyConfig.HTTP(address.hostString, address.port, null)
      Proxy.Type.SOCKS -> SshProxyConfig.SOCKS(address.hostString, address.port, null)
      else -> null
    }
  }

  companion object {
    @JvmStatic
    fun getInstance(): SshIdeGlobalProxyGetter = service()
  }
}
