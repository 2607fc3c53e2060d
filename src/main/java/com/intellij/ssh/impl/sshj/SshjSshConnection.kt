package com.intellij.ssh.impl.sshj

import com.hierynomus.sshj.userauth.agent.AgentProxy
import com.hierynomus.sshj.userauth.agent.AuthAgent
import com.intellij.ssh.ExecChannelConfig
import com.intellij.ssh.ForceDisconnectListener
import com.intellij.ssh.OpenSshLikeHostKeyVerifier
import com.intellij.ssh.OpenSshLikeHostKeyVerifierImpl
import com.intellij.ssh.PromiscuousSshHostKeyVerifier
import com.intellij.ssh.SessionConfig
import com.intellij.ssh.SshException
import com.intellij.ssh.SshSession
import com.intellij.ssh.channels.ExecChannel
import com.intellij.ssh.config.AuthMethod
import com.intellij.ssh.impl.sshj.channels.SshjExecChannel
import net.schmizz.keepalive.KeepAliveProvider
import net.schmizz.keepalive.KeepAliveRunner
import net.schmizz.sshj.DefaultConfig
import net.schmizz.sshj.SSHClient
import net.schmizz.sshj.common.Message
import net.schmizz.sshj.common.SSHPacket
import net.schmizz.sshj.connection.channel.Channel
import net.schmizz.sshj.transport.Transport
import net.schmizz.sshj.transport.verification.PromiscuousVerifier
import net.schmizz.sshj.userauth.method.AuthKeyboardInteractive
import net.schmizz.sshj.userauth.method.AuthPassword
import net.schmizz.sshj.userauth.method.ChallengeResponseProvider
import net.schmizz.sshj.userauth.password.PasswordFinder
import net.schmizz.sshj.userauth.password.Resource
import java.io.IOException
import java.nio.file.Files

fun Transport.writeEofPacket(channel: Channel) {
    // CHANNEL_EOF is addressed by the recipient's channel number, not the local id.
    val buffer = SSHPacket(Message.CHANNEL_EOF).putUInt32(channel.recipient.toLong())
    write(buffer)
}

/**
 * An authenticated sshj client as a session.
 */
class SshjSshConnection private constructor(val sshjBackend: SSHClient, private val config: SessionConfig) : SshSession {
  override fun getUserName(): String = config.connectionConfig.user

  override fun getHost(): String = config.connectionConfig.host

  override fun getPort(): Int = config.connectionConfig.port

  override fun isConnected(): Boolean = sshjBackend.isConnected && sshjBackend.isAuthenticated

  @Throws(SshException::class)
  override fun execChannel(channelConfig: ExecChannelConfig): ExecChannel = SshjExecChannel.open(this, channelConfig)

  override fun disconnect() {
    sshjBackend.close()
  }

  override fun toString(): String = "SshjSshConnection($config)"

  companion object {
    /**
     * Connects and authenticates with the methods of the config, in their order; null when the
     * server refused them all, [briefInfo] then tells what was tried and how it went.
     */
    @Throws(SshException::class)
    internal fun connect(config: SessionConfig, briefInfo: StringBuilder): SshjSshConnection? {
      val connectionConfig = config.connectionConfig
      val client = SSHClient(DefaultConfig().apply { keepAliveProvider = KeepAliveProvider.KEEP_ALIVE })
      val disconnectListener = ForceDisconnectListener { client.close() }
      config.disconnectTrigger?.addListener(disconnectListener)
      try {
        if (config.connectionTimeoutMillis > 0) {
          client.connectTimeout = config.connectionTimeoutMillis.toInt()
          client.transport.timeoutMs = config.connectionTimeoutMillis.toInt()
        }
        client.addHostKeyVerifier(when (val verifier = connectionConfig.hostKeyVerifier) {
                                    is OpenSshLikeHostKeyVerifier -> OpenSshLikeHostKeyVerifierImpl(verifier)
                                    PromiscuousSshHostKeyVerifier -> PromiscuousVerifier()
                                  })
        connectionConfig.proxyConfig?.let { client.socketFactory = it.socketFactory() }
        connectionConfig.serverAlive?.let {
          client.connection.keepAlive.keepAliveInterval = it.interval.seconds.toInt()
          (client.connection.keepAlive as KeepAliveRunner).maxAliveCount = it.countMax
        }
        client.connect(connectionConfig.host, connectionConfig.port)
        val group = AuthMethodGroup(reusable = true)
        connectionConfig.authMethods.flatMap { sshjAuthMethods(it, client, config) }.forEach(group::add)
        // a partial success means the server wants one more method: the group goes on with the next
        while (group.authenticate(briefInfo, client, connectionConfig.user) == AuthMethodGroup.AuthResult.PARTIAL_SUCCESS) {
          continue
        }
        if (client.isAuthenticated) {
          return SshjSshConnection(client, config)
        }
        client.close()
        return null
      }
      catch (e: IOException) {
        client.close()
        throw SshException(e)
      }
      finally {
        config.disconnectTrigger?.removeListener(disconnectListener)
      }
    }

    private fun sshjAuthMethods(method: AuthMethod, client: SSHClient, config: SessionConfig): List<net.schmizz.sshj.userauth.method.AuthMethod> {
      val passwords = config.passwordProvider
      val indicator = config.progressIndicator
      return when (method) {
        is AuthMethod.PublicKey -> {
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
          agentMethods + method.privateKeys.filter { Files.isReadable(it) }.map { key ->
            PlatformAuthPublickey(client, key) { passwords.getKeyPassphrase(key, indicator) }
          }
        }
        AuthMethod.Password -> listOf(AuthPassword(object : PasswordFinder {
          override fun reqPassword(resource: Resource<*>?): CharArray = passwords.getUnixPassword(indicator)?.toCharArray() ?: CharArray(0)

          override fun shouldRetry(resource: Resource<*>?): Boolean = false
        }))
        AuthMethod.KeyboardInteractive -> listOf(AuthKeyboardInteractive(object : ChallengeResponseProvider {
          private var name = ""
          private var instruction = ""

          override fun getSubmethods(): List<String> = emptyList()

          override fun init(resource: Resource<*>?, name: String, instruction: String) {
            this.name = name
            this.instruction = instruction
          }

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
