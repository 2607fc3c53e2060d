/*
 * Connects and authenticates an sshj SSHClient from a SessionConfig and wraps it as a session. The
 * session hands out exec, shell and SFTP channels and keeps the local and remote port forwards.
 * connect sets timeouts, host key checking, proxy and keep-alive, then connects and runs the
 * configured auth methods in order through an AuthMethodGroup. It closes the client unless login
 * succeeded. sshjAuthMethods turns each configured method into sshj methods that ask
 * config.passwordProvider for secrets only when the server asks. writeEofPacket sends a channel
 * EOF message straight over the transport.
 */
package com.intellij.ssh.impl.sshj

import com.google.common.net.HostAndPort
import com.hierynomus.sshj.userauth.agent.AgentProxy
import com.hierynomus.sshj.userauth.agent.AuthAgent
import com.intellij.ssh.ExecChannelConfig
import com.intellij.ssh.ForceDisconnectListener
import com.intellij.ssh.OpenSshLikeHostKeyVerifier
import com.intellij.ssh.OpenSshLikeHostKeyVerifierImpl
import com.intellij.ssh.PromiscuousSshHostKeyVerifier
import com.intellij.ssh.SessionConfig
import com.intellij.ssh.SshException
import com.intellij.ssh.ShellChannelConfig
import com.intellij.ssh.SftpChannelConfig
import com.intellij.ssh.SshSessionChannelFactory
import com.intellij.ssh.channels.ExecChannel
import com.intellij.ssh.channels.SftpChannel
import com.intellij.ssh.channels.ShellChannel
import com.intellij.ssh.channels.SshChannel
import com.intellij.ssh.config.AuthMethod
import com.intellij.ssh.impl.sshj.channels.SshjExecChannel
import com.intellij.ssh.impl.sshj.channels.SshjSftpChannel
import com.intellij.ssh.impl.sshj.channels.SshjShellChannel
import com.intellij.ssh.impl.sshj.tunnels.LocalForwarderCollection
import com.intellij.ssh.impl.sshj.tunnels.RemoteForwarderCollection
import net.schmizz.keepalive.KeepAliveProvider
import net.schmizz.keepalive.KeepAliveRunner
import net.schmizz.sshj.DefaultConfig
import net.schmizz.sshj.SSHClient
import net.schmizz.sshj.common.Message
import net.schmizz.sshj.common.SSHPacket
import net.schmizz.sshj.connection.channel.Channel
import net.schmizz.sshj.sftp.SFTPClient
import net.schmizz.sshj.sftp.SFTPEngine
import net.schmizz.sshj.transport.Transport
import net.schmizz.sshj.transport.verification.PromiscuousVerifier
import net.schmizz.sshj.userauth.method.AuthKeyboardInteractive
import net.schmizz.sshj.userauth.method.AuthPassword
import net.schmizz.sshj.userauth.method.ChallengeResponseProvider
import net.schmizz.sshj.userauth.password.PasswordFinder
import net.schmizz.sshj.userauth.password.Resource
import java.io.IOException
import java.net.InetAddress
import java.nio.file.Files

/**
 * The EOF is addressed by the channel's recipient number, which is the peer's id for this channel,
 * and tells the peer that this side will send no more data on it.
 */
fun Transport.writeEofPacket(channel: Channel) {
    val buffer = SSHPacket(Message.CHANNEL_EOF).putUInt32(channel.recipient.toLong())
    write(buffer)
}

/**
 * An authenticated sshj client as a session.
 */
class SshjSshConnection private constructor(val sshjBackend: SSHClient, private val config: SessionConfig) : SshSessionChannelFactory {
  /**
   * Both collections take this connection's toString as a label; it reads config, which is already
   * assigned as a constructor property.
   */
  private val localForwarders = LocalForwarderCollection(sshjBackend, toString())
  private val remoteForwarders = RemoteForwarderCollection(sshjBackend, toString())

  override fun getUserName(): String = config.connectionConfig.user

  override fun getHost(): String = config.connectionConfig.host

  override fun getPort(): Int = config.connectionConfig.port

  /**
   * A transport that is up but not yet logged in does not count as connected.
   */
  override fun isConnected(): Boolean = sshjBackend.isConnected && sshjBackend.isAuthenticated

  @Throws(SshException::class)
  override fun execChannel(channelConfig: ExecChannelConfig): ExecChannel = SshjExecChannel.open(this, channelConfig)

  override fun disconnect() {
    localForwarders.close()
    sshjBackend.close()
  }

  override fun getPortForwardingList(): List<String> = localForwarders.get()

  fun getLocalTunnel(remotePort: Int): HostAndPort? = localForwarders.getLocalAddressForRemotePort(remotePort)

  override fun addLocalTunnel(localPort: Int, host: String, remotePort: Int) =
    localForwarders.create(InetAddress.getLoopbackAddress(), localPort, host, remotePort)

  override fun addLocalTunnel(localAddress: InetAddress, localPort: Int, host: String, remotePort: Int) =
    localForwarders.create(localAddress, localPort, host, remotePort)

  override fun addLocalTunnelWithRandomLocalPort(host: String, remotePort: Int): Int =
    localForwarders.createForFreePort(InetAddress.getLoopbackAddress(), host, remotePort)

  override fun addLocalTunnelWithRandomLocalPort(localAddress: InetAddress, host: String, remotePort: Int): Int =
    localForwarders.createForFreePort(localAddress, host, remotePort)

  /**
   * Like the overloads that add without an address, this assumes the loopback address.
   */
  override fun removeLocalTunnel(port: Int) = localForwarders.remove(InetAddress.getLoopbackAddress(), port)

  override fun removeLocalTunnel(localAddress: InetAddress, port: Int) = localForwarders.remove(localAddress, port)

  // the server listens on its loopback address, as OpenSSH's -R does by default
  override fun addRemoteTunnel(remotePort: Int, host: String, localPort: Int) =
    remoteForwarders.create(host, localPort, REMOTE_TUNNEL_ADDRESS, remotePort)

  override fun addRemoteTunnelWithRandomRemotePort(host: String, localPort: Int): Int =
    remoteForwarders.createWithRandomRemotePort(host, localPort, REMOTE_TUNNEL_ADDRESS)

  /**
   * Remote tunnels are always looked up by the same fixed address they are created with.
   */
  override fun removeRemoteTunnel(port: Int) = remoteForwarders.remove(REMOTE_TUNNEL_ADDRESS, port)

  // the session's settings name no forwards: each is opened when it is added
  override fun applyPortForwardings() = Unit

  /**
   * The creator receives this session and opens its channel through the factory methods here.
   */
  override fun <C : SshChannel> openChannel(channelCreator: (SshSessionChannelFactory) -> C): C = channelCreator(this)

  @Throws(SshException::class)
  override fun sftpChannel(channelConfig: SftpChannelConfig): SftpChannel =
    try {
      // init starts the SFTP subsystem on a new channel and negotiates the protocol version; an
      // I/O failure there becomes an SshException.
      val engine = SFTPEngine(sshjBackend).init()
      SshjSftpChannel(this, engine.subsystem, SFTPClient(engine))
    }
    catch (e: IOException) {
      throw SshException(e)
    }

  @Throws(SshException::class)
  override fun shellChannel(channelConfig: ShellChannelConfig): ShellChannel = SshjShellChannel.open(this, channelConfig)

  override fun toString(): String = "SshjSshConnection($config)"

  companion object {
    private const val REMOTE_TUNNEL_ADDRESS = "127.0.0.1"

    /**
     * Connects and authenticates with the methods of the config, in their order; null when the
     * server refused them all, [briefInfo] then tells what was tried and how it went.
     */
    @Throws(SshException::class)
    internal fun connect(config: SessionConfig, briefInfo: StringBuilder): SshjSshConnection? {
      val connectionConfig = config.connectionConfig
      // With KEEP_ALIVE as the provider, the connection's keep-alive is a KeepAliveRunner, which
      // the cast below relies on.
      val client = SSHClient(DefaultConfig().apply { keepAliveProvider = KeepAliveProvider.KEEP_ALIVE })
      // An outside trigger can close the client to cancel a connect or a login in progress.
      val disconnectListener = ForceDisconnectListener { client.close() }
      config.disconnectTrigger?.addListener(disconnectListener)
      try {
        // A timeout of zero or less keeps sshj's defaults; otherwise one value is used for both
        // the socket connect and transport replies, for example 30000 giving 30 s for each.
        if (config.connectionTimeoutMillis > 0) {
          client.connectTimeout = config.connectionTimeoutMillis.toInt()
          client.transport.timeoutMs = config.connectionTimeoutMillis.toInt()
        }
        client.addHostKeyVerifier(when (val verifier = connectionConfig.hostKeyVerifier) {
                                    is OpenSshLikeHostKeyVerifier -> OpenSshLikeHostKeyVerifierImpl(verifier)
                                    // PromiscuousVerifier accepts any host key.
                                    PromiscuousSshHostKeyVerifier -> PromiscuousVerifier()
                                  })
        // The proxy's socket factory must be set before connect, since connect opens the socket.
        connectionConfig.proxyConfig?.let { client.socketFactory = it.socketFactory() }
        connectionConfig.serverAlive?.let {
          // The keep-alive interval is taken in whole seconds, for example a 15 s duration gives
          // 15; countMax sets the runner's maximum count of keep-alives.
          client.connection.keepAlive.keepAliveInterval = it.interval.seconds.toInt()
          (client.connection.keepAlive as KeepAliveRunner).maxAliveCount = it.countMax
        }
        client.connect(connectionConfig.host, connectionConfig.port)
        val group = AuthMethodGroup(reusable = true)
        // One configured method can give several sshj methods, for example each ssh-agent identity
        // plus each readable key file.
        connectionConfig.authMethods.flatMap { sshjAuthMethods(it, client, config) }.forEach(group::add)
        // a partial success means the server wants one more method: the group goes on with the next
        while (group.authenticate(briefInfo, client, connectionConfig.user) == AuthMethodGroup.AuthResult.PARTIAL_SUCCESS) {
          continue
        }
        // Once the loop ends on any result other than a partial success, only the client's own
        // state decides whether login succeeded.
        if (client.isAuthenticated) {
          return SshjSshConnection(client, config)
        }
        return null
      }
      catch (e: IOException) {
        // The finally block below still runs, so a failed connect also closes the client.
        throw SshException(e)
      }
      finally {
        // a refused, failed or cancelled login leaves no connection open
        if (!client.isAuthenticated) client.close()
        // Once the listener is removed, a later trigger no longer closes the returned connection
        // through it.
        config.disconnectTrigger?.removeListener(disconnectListener)
      }
    }

    private fun sshjAuthMethods(method: AuthMethod, client: SSHClient, config: SessionConfig): List<net.schmizz.sshj.userauth.method.AuthMethod> {
      val passwords = config.passwordProvider
      val indicator = config.progressIndicator
      return when (method) {
        is AuthMethod.PublicKey -> {
          // The agent is used only when it is requested and SSH_AUTH_SOCK is set; if the agent
          // cannot be reached, the result is no agent methods plus an info log line, not a
          // failure.
          val agentMethods = if (method.agent == AuthMethod.PublicKey.Agent.YES && System.getenv("SSH_AUTH_SOCK") != null) {
            try {
              AuthAgent.fromIdentities(AgentProxy.fromEnvironment())
            }
            catch (e: IOException) {
              SSHJ_LOG.info("No keys from ssh-agent: $e")
              emptyList()
            }
          }
          else emptyList()
          // Key files that cannot be read are skipped without a message; each remaining key's
          // passphrase is asked for that key path, with the progress indicator.
          agentMethods + method.privateKeys.filter { Files.isReadable(it) }.map { key ->
            PlatformAuthPublickey(client, key) { passwords.getKeyPassphrase(key, indicator) }
          }
        }
        AuthMethod.Password -> listOf(AuthPassword(object : PasswordFinder {
          // A null answer from the provider is sent as an empty password; with shouldRetry false
          // the user is not asked a second time.
          override fun reqPassword(resource: Resource<*>?): CharArray = passwords.getUnixPassword(indicator)?.toCharArray() ?: CharArray(0)

          override fun shouldRetry(resource: Resource<*>?): Boolean = false
        }))
        AuthMethod.KeyboardInteractive -> listOf(AuthKeyboardInteractive(object : ChallengeResponseProvider {
          private var name = ""
          private var instruction = ""

          override fun getSubmethods(): List<String> = emptyList()

          // The server's name and instruction are kept so that each later prompt is shown together
          // with them.
          override fun init(resource: Resource<*>?, name: String, instruction: String) {
            this.name = name
            this.instruction = instruction
          }

          // Each prompt is asked on its own, and only the first answer is used; a null or empty
          // answer gives an empty response.
          override fun getResponse(prompt: String, echo: Boolean): CharArray =
            passwords.getKeyboardInteractive(name, instruction, arrayOf(prompt), booleanArrayOf(echo), indicator)?.firstOrNull()?.toCharArray()
            ?: CharArray(0)

          override fun shouldRetry(): Boolean = false
        }))
        // GSS-API needs a Kerberos login that this client does not make
        AuthMethod.GssApi -> emptyList()
      }
    }
  }
}
