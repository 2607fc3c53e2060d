/*
 * Connects through a ProxySocketImpl while temporarily registering a SOCKS authenticator with
 * CommonProxy. connect installs it only when the impl carries credentials, then removes it under
 * the same endpoint-based key once the attempt ends, whether it succeeded or threw.
 */
package com.intellij.ssh

import com.intellij.util.proxy.CommonProxy
import java.io.IOException
import java.net.Socket
import java.net.SocketAddress

internal class SocksProxySocket(
  val impl: ProxySocketImpl
) : Socket(impl) {

  private fun installAuthenticator() {
    val auth = impl.authCredentials ?: return
    CommonProxy.getInstance().ensureAuthenticator()
    CommonProxy.getInstance().setCustomAuth(
      "ssh-socks-proxy-authenticator-${impl.endpoint}",
      SocksProxyAuthenticator(auth.userName, auth.password.toString(), impl.proxy)
    )
  }

  private fun removeAuthenticator() {
    impl.authCredentials ?: return
    CommonProxy.getInstance().ensureAuthenticator()
    CommonProxy.getInstance().removeCustomAuth(
      "ssh-socks-proxy-authenticator-${impl.endpoint}"
    )
  }

  @Throws(IOException::class)
  override fun connect(endpoint: SocketAddress?, timeout: Int) {
    installAuthenticator()
    try {
      super.connect(endpoint, timeout)
    }
    finally {
      // Runs even when connect throws, so no stale authenticator stays registered for this
      // endpoint.
      removeAuthenticator()
    }
  }

  override fun toString(): String = impl.toString()
}
