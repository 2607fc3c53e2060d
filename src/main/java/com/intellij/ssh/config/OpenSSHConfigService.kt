/*
 * Caches the OpenSSH client configuration built from the user's config file and, on Unix, the
 * system file. It reloads on the first request more than ten seconds after the last load.
 * getConfig returns null whenever the registry key ssh.use.openssh.config is off, and leaves the
 * cache untouched in that case. Files whose parsing throws IOException are logged and left out, so
 * the result may hold fewer sources than paths.
 */
package com.intellij.ssh.config

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.util.SystemInfo
import com.intellij.openapi.util.registry.Registry
import com.intellij.ssh.getHomeSshDirectory
import com.intellij.util.SmartList
import java.io.IOException
import java.nio.file.Path
import java.nio.file.Paths
import java.util.concurrent.TimeUnit

@Deprecated(message = "Replaced with SshConnectionConfigService")
@Service
class OpenSSHConfigService {
  /**
   * Null until the first load, which makes isCacheExpired true on the first enabled call.
   */
  private var lastTimeLoadedNanos: Long? = null
  private var config: OpenSSHClientConfig? = null
  private var lock = Object()

  fun getConfig(): OpenSSHClientConfig? {
    var result: OpenSSHClientConfig? = null
    if (Registry.`is`("ssh.use.openssh.config")) {
      // Check, reload and timestamp update run under one lock so two callers never load at once
      // and config stays in step with lastTimeLoadedNanos.
      synchronized(lock) {
        result = config
        if (isCacheExpired) {
          result = loadClientConfig()
          config = result
          lastTimeLoadedNanos = System.nanoTime()
        }
      }
    }
    return result
  }

  /**
   * Uses a difference of nanoTime values, so ten seconds is measured on a monotonic clock; loaded
   * at t, the next call after t + 10 s reloads.
   */
  private val isCacheExpired: Boolean
    get() = lastTimeLoadedNanos.let { lastTime -> lastTime == null || (System.nanoTime() - lastTime) > CACHE_PERIOD_NANOS }

  private fun systemConfigPath(): Path {
    return Paths.get("/etc/ssh/ssh_config")
  }

  private fun userConfigPath(): Path {
    return getHomeSshDirectory().resolve("config")
  }

  private fun loadClientConfig(): OpenSSHClientConfig {
    // The user file is added first, so its values win over the system file's in HostConfig's
    // first-match lookups.
    val files = mutableListOf<Path>().also { files ->
      files.add(userConfigPath())
      if (SystemInfo.isUnix) {
        files.add(systemConfigPath())
      }
    }

    val configs: List<OpenSSHConfig> =
      if (files.size == 1) {
        parseConfigFile(files.first()).let { config -> if (config != null) SmartList(config) else SmartList() }
      }
      else {
        files.mapNotNullTo(ArrayList(files.size)) { path -> parseConfigFile(path) }
      }
    return OpenSSHClientConfig(configs)
  }

  private fun parseConfigFile(path: Path): OpenSSHConfig? {
    return try {
      OpenSSHConfig.parseFile(path.toString())
    }
    catch (e: IOException) {
      // Failure returns null so the remaining file can still be used.
      LOG.debug("Failed to parse OpenSSH configuration file: $path", e)
      null
    }
  }

  companion object {
    private val LOG = Logger.getInstance(OpenSSHConfigService::class.java)

    private val CACHE_PERIOD_NANOS: Long = TimeUnit.SECONDS.toNanos(10)

    @JvmStatic
    val instance: OpenSSHConfigService
      get() = service<OpenSSHConfigService>()
  }
}
