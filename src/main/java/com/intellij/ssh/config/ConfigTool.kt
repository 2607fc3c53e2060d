/*
 * Turns OpenSSH client settings into an SshConnectionConfig from one of two sources: the output of
 * `ssh -G host`, parsed into a map of lower-case keys to values, or a config file's text read by
 * OpenSSHConfig. Both feed ApplyJschBasedOpenSshConfig.apply, which lays user, port, identity
 * files, agent use, auth order, host-key checking, keep-alive and host name over the given config.
 * Settings absent from the lookup leave their part unchanged.
 */
package com.intellij.ssh.config

import com.intellij.execution.configurations.GeneralCommandLine
import com.intellij.execution.process.ProcessNotCreatedException
import com.intellij.execution.util.ExecUtil
import com.intellij.remote.SshConnectionConfigPatch.HostKeyVerifier.StrictHostKeyChecking
import com.intellij.ssh.OpenSshLikeHostKeyVerifier
import com.intellij.ssh.config.AuthMethod.PublicKey.Agent
import com.intellij.ssh.getHomeSshDirectory
import java.io.File
import java.io.IOException
import java.nio.file.Path
import java.time.Duration

class SshConfigParseException(message: String, cause: Throwable? = null) : Exception(message, cause)

/**
 * What `ssh -G` printed, and the settings read from it.
 */
class ToolResult(val result: SshConnectionConfig, val cmdLine: String, val rawStdout: String, val rawStderr: String)

/**
 * Runs `ssh -G host` ([executable] in place of `ssh` when given) and reads the settings it prints.
 * @throws ProcessNotCreatedException when the program can't be started
 * @throws SshConfigParseException when it fails, runs past [timeout] or prints what can't be read
 */
fun runSshConfigTool(host: String, executable: List<String>?, userHome: String, timeout: Duration): ToolResult {
  /**
   * Example: no executable and host `web` run `ssh -G web`; HOME in the child's environment is
   * userHome.
   */
  val commandLine = GeneralCommandLine((executable ?: listOf("ssh")) + listOf("-G", host)).apply { environment["HOME"] = userHome }
  val cmdLine = commandLine.commandLineString
  val output = try {
    ExecUtil.execAndGetOutput(commandLine, timeout.toMillis().toInt())
  }
  catch (e: IOException) {
    throw ProcessNotCreatedException("Cannot run $cmdLine: ${e.message}", e)
  }
  // -1: killed at the time-out
  if (output.exitCode == -1) {
    throw SshConfigParseException("$cmdLine did not finish in ${timeout.seconds}s")
  }
  if (output.exitCode != 0) {
    throw SshConfigParseException("$cmdLine exited with code ${output.exitCode}: ${output.stderr.trim()}")
  }
  val values = HashMap<String, MutableList<String>>()
  for (line in output.stdout.lines().filter { it.isNotBlank() }) {
    // Each non-blank line splits at its first space: `IdentityFile ~/.ssh/a b` gives key
    // `identityfile` and value `~/.ssh/a b`; a bare key gets an empty value, and a repeated key
    // collects its values in order.
    val (key, value) = line.trim().split(' ', limit = 2).let { it[0].lowercase() to it.getOrElse(1) { "" } }
    values.getOrPut(key) { mutableListOf() } += value
  }
  val result = try {
    // Keys the output lacks read as an empty list; any exception in apply, such as a non-numeric
    // port, is reported as SshConfigParseException.
    ApplyJschBasedOpenSshConfig.apply(SshConnectionConfig(host), userHome) { key -> values[key].orEmpty() }
  }
  catch (e: Exception) {
    throw SshConfigParseException("Cannot read the output of $cmdLine: ${e.message}", e)
  }
  return ToolResult(result, cmdLine, output.stdout, output.stderr)
}

object ApplyJschBasedOpenSshConfig {
  private val DEFAULT_KEY_FILES = listOf("id_rsa", "id_ecdsa", "id_ecdsa_sk", "id_ed25519", "id_ed25519_sk")

  /**
   * The settings of the OpenSSH config [text] (read by jsch) that apply to the config's host, laid
   * over [config].
   */
  @JvmStatic
  @Throws(SshConfigParseException::class)
  fun applyJschBasedOpenSshConfig(config: SshConnectionConfig, text: String): SshConnectionConfig {
    try {
      val hostConfig = OpenSSHConfig.parse(text).getConfig(config.host) ?: return config
      // Unlike runSshConfigTool, the home used here for `~` and %d is the JVM's user.home.
      return apply(config, System.getProperty("user.home")) { key -> hostConfig.getValues(key).filterNotNull() }
    }
    catch (e: Exception) {
      throw SshConfigParseException("Cannot read the OpenSSH config: ${e.message}", e)
    }
  }

  /**
   * With a public-key method that names no key, the key files OpenSSH tries by default.
   */
  @JvmStatic
  fun addDefaultPrivateKeysIfNeeded(config: SshConnectionConfig): SshConnectionConfig {
    val publicKey = config.authMethods.filterIsInstance<AuthMethod.PublicKey>().firstOrNull()
    if (publicKey == null || publicKey.privateKeys.isNotEmpty()) return config
    val keys = DEFAULT_KEY_FILES.map { getHomeSshDirectory().resolve(it) }
    // A PublicKey with no keys gains the five default names under getHomeSshDirectory(), with its
    // agent choice kept.
    return config.copy(authMethods = config.authMethods + publicKey.copy(privateKeys = keys))
  }

  /**
   * Lays the OpenSSH settings [values] gives (lower-case keys; none for an unset key) over [config].
   */
  internal fun apply(config: SshConnectionConfig, userHome: String, values: (String) -> List<String>): SshConnectionConfig {
    // First value only; empty and `none` count as unset, so `User none` keeps config.user.
    fun value(key: String) = values(key).firstOrNull()?.takeIf { it.isNotEmpty() && it != "none" }
    val user = value("user") ?: config.user
    val port = value("port")?.toInt() ?: config.port
    // %h is the host config had on entry, not the HostName value, while %p and %r already see the
    // overrides above.
    val tokens = mapOf('h' to config.host, 'p' to port.toString(), 'r' to user, 'd' to userHome, 'u' to System.getProperty("user.name"))
    // `~/` is joined to userHome directly; other forms go to tildeExpandFilename, then the tokens
    // are expanded.
    fun path(value: String) = percentExpand(if (value.startsWith("~/")) userHome + value.substring(1) else tildeExpandFilename(value), tokens)

    var authMethods = config.authMethods
    val keys = values("identityfile").map { Path.of(path(it)) }
    // Raw first value rather than value(), which would turn `none` into null before IdentityAgent
    // sees it.
    val noAgent = values("identityagent").firstOrNull()?.takeIf { it.isNotEmpty() }?.let { IdentityAgent(it).type == IdentityAgent.Type.NONE } ?: false
    if (keys.isNotEmpty() || noAgent) {
      val publicKey = authMethods.filterIsInstance<AuthMethod.PublicKey>().firstOrNull() ?: AuthMethod.PublicKey()
      // Keys join those of the first PublicKey method (or a fresh one), duplicates dropped with
      // first order kept; an agent of type NONE switches the agent off.
      authMethods = authMethods + publicKey.copy(privateKeys = (publicKey.privateKeys + keys).distinct(),
                                                 agent = if (noAgent) Agent.NO else publicKey.agent)
    }
    value("preferredauthentications")?.let { preferred ->
      val byName = mapOf("publickey" to (authMethods.filterIsInstance<AuthMethod.PublicKey>().firstOrNull() ?: AuthMethod.PublicKey()),
                         "password" to AuthMethod.Password, "keyboard-interactive" to AuthMethod.KeyboardInteractive,
                         "gssapi-with-mic" to AuthMethod.GssApi)
      // PreferredAuthentications replaces the whole list in its own order: `publickey,password`
      // gives that PublicKey then Password; names not in byName, such as `hostbased`, are dropped.
      authMethods = AuthMethods.create(preferred.split(',').mapNotNull { byName[it.trim()] })
    }

    var hostKeyVerifier = config.hostKeyVerifier
    if (hostKeyVerifier is OpenSshLikeHostKeyVerifier) {
      // Unset keeps the current mode; a value not listed, such as `ask`, gives ASK.
      val strict = when (value("stricthostkeychecking")?.lowercase()) {
        null -> hostKeyVerifier.strictHostKeyChecking
        "yes", "true" -> StrictHostKeyChecking.YES
        "no", "false", "off" -> StrictHostKeyChecking.NO
        "accept-new" -> StrictHostKeyChecking.ACCEPT_NEW
        else -> StrictHostKeyChecking.ASK
      }
      // One line may list several files split by whitespace; `none` entries are dropped, and if
      // nothing remains the current files stay.
      val knownHosts = values("userknownhostsfile").flatMap { it.trim().split(Regex("\\s+")) }.filter { it.isNotEmpty() && it != "none" }
      hostKeyVerifier = hostKeyVerifier.copy(
        knownHostsFiles = if (knownHosts.isEmpty()) hostKeyVerifier.knownHostsFiles else knownHosts.map { File(path(it)) },
        strictHostKeyChecking = strict,
        hashKnownHosts = value("hashknownhosts")?.let { it == "yes" || it == "true" } ?: hostKeyVerifier.hashKnownHosts)
    }

    // Seconds; unset keeps config.serverAlive, 0 or less clears it. Example: 30 with no
    // ServerAliveCountMax and no earlier setting gives 30 s and a count of 3.
    val interval = value("serveraliveinterval")?.toLong()
    val serverAlive = if (interval == null) config.serverAlive
    else if (interval <= 0) null
    else ServerAlive(Duration.ofSeconds(interval), value("serveralivecountmax")?.toInt() ?: config.serverAlive?.countMax ?: 3)

    return config.copy(host = value("hostname")?.let { resolveHostName(it, config.host) } ?: config.host,
                       port = port, user = user, authMethods = authMethods, hostKeyVerifier = hostKeyVerifier, serverAlive = serverAlive)
  }
}

/**
 * The settings that differ, as name, value in [a] and value in [b].
 */
fun sshConnectionConfigDiff(a: SshConnectionConfig, b: SshConnectionConfig): List<Triple<String, *, *>> =
  listOf(Triple("host", a.host, b.host), Triple("port", a.port, b.port), Triple("user", a.user, b.user),
         Triple("authMethods", a.authMethods, b.authMethods), Triple("hostKeyVerifier", a.hostKeyVerifier, b.hostKeyVerifier),
         Triple("proxyConfig", a.proxyConfig, b.proxyConfig), Triple("serverAlive", a.serverAlive, b.serverAlive))
    .filter { it.second != it.third }
