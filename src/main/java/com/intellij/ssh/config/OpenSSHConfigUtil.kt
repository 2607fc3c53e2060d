@file:JvmName("OpenSSHConfigUtil")

package com.intellij.ssh.config

import com.google.common.net.HostAndPort
import com.intellij.execution.configurations.GeneralCommandLine
import com.intellij.execution.util.ExecUtil
import com.intellij.openapi.util.SystemInfo
import com.intellij.ssh.getHomeSshDirectory
import com.intellij.util.SystemProperties

import java.net.InetAddress
import java.net.URI
import java.net.UnknownHostException
import java.nio.file.Path
import java.nio.file.Paths

import kotlin.io.path.exists

import org.jetbrains.annotations.VisibleForTesting

private val homesLock: Any = Any()
private val cachedHomes: HashMap<String, String> = HashMap()
private val cachedExceptions: HashMap<String, Exception> = HashMap()

/* Options:
* %% A literal `%'.
* %h The remote hostname.
* %p The remote port. */
fun percentExpand(pattern: String, tokens: Map<Char, String>): String {
  val builder = StringBuilder(pattern.length)
  var done = false
  for (c in pattern) {
    val (repr,  newPercent) = when {
      c == '%' && !done -> Pair("", true)
      c == '%' && done -> Pair('%', false)
      tokens.containsKey(c) && done -> Pair(tokens[c], false)
      done -> Pair("%$c", false)
      else -> Pair(c, false)
    }
    done = newPercent
    builder.append(repr)
  }
  if (done) {
    builder.append('%') // Preserve trailing % char
  }
  return builder.toString()
}

@VisibleForTesting
fun resolveHostName(hostName: String, host: String): String =
  percentExpand(hostName, mapOf('h' to host))

@VisibleForTesting
fun tildeExpandFilename(path: String): String {
  val separators = if (SystemInfo.isWindows) listOf("\\", "/") else listOf("/")

  if (path.startsWith("~")) {
    // Index of the first separator after the user name, or the end of the path
    val i = path.findAnyOf(separators, 1, false)?.first ?: path.length
    val tail = path.substring(i)

    val expanded = if (i == 1) SystemProperties.getUserHome() else {
      val expandedUsername = path.substring(1, i)
      try {
        getHomeDirectory(expandedUsername)
      }
      catch (e: Exception) {
        throw TildeExpandFilenameException("Failed to expand ~$expandedUsername in $path", e)
      }
    }
    return expanded + tail
  }
  else return path
}

private fun getHomeDirectory(username: String): String {
  synchronized(homesLock) {
    return cachedHomes[username] ?: run {
      cachedExceptions[username]?.let {
        throw RuntimeException("Previous attempt to retrieve home directory for `$username` user failed", it)
      }
      try {
        val home = resolveHomeDirectory(username)
        cachedHomes[username] = home
        return home
      }
      catch (e: Exception) {
        cachedExceptions[username] = e
        throw e
      }
    }
  }
}

private fun resolveHomeDirectory(username: String): String {
  if (SystemProperties.getUserName() == username) {
    return SystemProperties.getUserHome()
  }
  if (SystemInfo.isWindows) {
    return Paths.get(SystemProperties.getUserHome()).resolveSibling(username).toString()
  }
  else {
    return expandHomeViaShell(username)
  }
}

private fun expandHomeViaShell(username: String): String {
  if (!isPlainShellWord(username)) {
    throw IllegalArgumentException("User name `$username` cannot be expanded by the shell")
  }
  val command = GeneralCommandLine("sh", "-c", "echo ~$username")
  try {
    val output = ExecUtil.execAndGetOutput(command, timeoutInMilliseconds = 1000)
    if (output.exitCode != 0) {
      throw RuntimeException("Shell exited with code ${output.exitCode}")
    }
    val res = output.stdout.trim()
    if (res == "~$username") {
      throw RuntimeException("Shell didn't expand ~$username. Probably user does not exist.")
    }
    return res
  }
  catch (e: Exception) {
    throw RuntimeException("Failed to retrieve home directory for `$username` user using `${command.commandLineString}` command", e)
  }
}

private fun isPlainShellWord(value: String): Boolean =
  value.isNotEmpty() && value.none { it.isWhitespace() || it.isISOControl() || it in "|&;<>()\$`\\\"'*?[]{}#~!" }

private fun getLocalHostName(): String? = try {
  InetAddress.getLocalHost().hostName
}
catch (_: UnknownHostException) {
  null
}

@VisibleForTesting
fun ProxyJumpOptions.toProxyCommand(): String {
  val options = StringBuilder()
  if (user != null) {
    options.append(" -l $user")
  }
  if (port != null) {
    options.append(" -p $port")
  }
  if (extra != null) {
    options.append(" -J $extra")
  }
  return "ssh$options -W '[%h]:%p' $host"
}

@VisibleForTesting
fun parseJump(value: String): ProxyJumpOptions {
  val (head, extra) = splitMinHead(value, ',')
  if (head.startsWith("ssh://")) {
    val uri = URI.create(head)
    return ProxyJumpOptions(uri.userInfo, uri.host!!, if (uri.port == -1) null else uri.port, extra)
  }
  else {
    val (username, hostPort) = splitMinTail(head, '@')
    val (host, port: Int?) = splitHostPort(hostPort)
    return ProxyJumpOptions(username, host, port, extra)
  }
}

fun splitMinHead(value: String, delimiter: Char): Pair<String, String?> {
  val i = value.indexOf(delimiter)
  if (i == -1) return value to null
  return value.substring(0, i) to value.substring(i + 1)
}

fun splitMinTail(value: String, delimiter: Char): Pair<String?, String> {
  val i = value.lastIndexOf(delimiter)
  if (i == -1) return null to value
  return value.substring(0, i) to value.substring(i + 1)
}

/**
 * Supports literal IPv6 addresses: [2001:db8::1]:22.
 * Supports arbitrary HostNames as well as literal IPv4 addresses.
 * Does not support hostnames or login name wildcards.
 */
@VisibleForTesting
fun splitHostPort(hostPort: String): Pair<String, Int?> {
  if (hostPort.isEmpty()) throw IllegalArgumentException("host[:port] must not be empty")
  if (hostPort.endsWith(':')) throw IllegalArgumentException("Port is not specified after the colon `:`")
  val hap = HostAndPort.fromString(hostPort).requireBracketsForIPv6()
  return if (hap.hasPort()) {
    Pair(hap.host, hap.port)
  }
  else {
    Pair(hap.host, null)
  }
}

fun parseOpenSshConfigForwardInfo(conf: String): OpenSshConfigForwardInfo {
  val forwardInfo = conf.split(" +|:".toRegex()).toTypedArray()
  val parsed = when (forwardInfo.size) {
    3 -> arrayOf("", *forwardInfo)
    4 -> forwardInfo
    else -> throw IllegalStateException("Can't parse $conf")
  }
  val (localInfo, localPort, remoteInfo, remotePort) = parsed
  try {
    val actualLocalInfo = when (localInfo) {
      "localhost" -> "127.0.0.1"
      "" -> "127.0.0.1"
      "*" -> "0.0.0.0"
      else -> localInfo
    }
    return OpenSshConfigForwardInfo(actualLocalInfo, localPort.toInt(), remoteInfo, remotePort.toInt())
  }
  catch (e: Exception) {
    throw IllegalStateException("Can't parse $conf", e)
  }
}

fun getDefaultKnownHostsFiles(): List<Path> {
  val home = getHomeSshDirectory()
  val openSshKnownHosts = home.resolve("known_hosts")
  val openSshKnownHosts2 = home.resolve("known_hosts2")
  return if (openSshKnownHosts.exists() && openSshKnownHosts2.exists()) {
    listOf(openSshKnownHosts, openSshKnownHosts2)
  }
  else if (openSshKnownHosts2.exists()) {
    listOf(openSshKnownHosts2)
  }
  else {
    listOf(openSshKnownHosts)
  }
}
