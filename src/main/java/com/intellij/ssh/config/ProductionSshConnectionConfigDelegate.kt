/*
 * Builds an SshConnectionConfig for a host along one of two paths, chosen by the service's kind
 * setting. The legacy path folds the system-wide and user ssh config files into a base config
 * through a JSch-based applier, then adds default private keys. The OpenSSH path asks
 * OpenSshConfigViaToolService and falls back to the legacy path only when the ssh process cannot
 * be created.
 */
package com.intellij.ssh.config

import com.intellij.execution.process.ProcessNotCreatedException
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.util.SystemInfo
import com.intellij.ssh.getHomeSshDirectory

import java.io.FileNotFoundException
import java.io.IOException
import java.nio.file.NoSuchFileException
import java.nio.file.Path
import java.nio.file.Paths

import kotlin.io.path.readText

internal class ProductionSshConnectionConfigDelegate : SshConnectionConfigService.Delegate {
  @Throws(SshConfigParseException::class)
  override fun get(host: String, useOpenSshConfig: Boolean): SshConnectionConfig {
    // The kind is read on each call, so changing the setting takes effect at the next lookup.
    return when (SshConnectionConfigService.getInstance().kind) {
      SshConnectionConfigService.Kind.LEGACY -> readLegacyConfig(host, useOpenSshConfig)
      SshConnectionConfigService.Kind.OPENSSH -> getOpenSshConfig(host, useOpenSshConfig)
    }
  }

  private fun readLegacyConfig(lowercaseHost: String, useOpenSshConfig: Boolean): SshConnectionConfig {
    var base = SshConnectionConfig(lowercaseHost)
    // The system file comes first and the user file second, so settings from the user file are
    // applied on top of the system result; the /etc path is added only on Unix, and no file is
    // read when OpenSSH config is disabled.
    val possibleSources: List<Path> = if (useOpenSshConfig) {
      listOfNotNull(
        if (SystemInfo.isUnix) Paths.get("/etc/ssh/ssh_config") else null,
        getHomeSshDirectory().resolve("config")
      )
    }
    else listOf()
    // A missing or unreadable file is logged and skipped via continue, leaving base unchanged for
    // the next source.
    for (configPath in possibleSources) {
      val newContent = try {
        configPath.readText()
      }
      catch (_: FileNotFoundException) {
        LOG.debug("$configPath was not found.")
        null
      }
      catch (_: NoSuchFileException) {
        LOG.debug("$configPath was not found.")
        null
      }
      catch (e: IOException) {
        LOG.warn("Failed to read $configPath", e)
        null
      } ?: continue

      val newBase = ApplyJschBasedOpenSshConfig.applyJschBasedOpenSshConfig(base, newContent)
      // The diff is built only when debug logging is enabled, so normal runs skip comparing the
      // two configs.
      if (LOG.isDebugEnabled) {
        val diff = sshConnectionConfigDiff(base, newBase).joinToString("\n") { "  ${it.first}: ${it.third}" }
        if (diff.isNotEmpty()) {
          LOG.debug("Found specific settings in $configPath for host $lowercaseHost:\n$diff")
        }
        else {
          LOG.debug("Found no specific settings in $configPath for host $lowercaseHost")
        }
      }
      base = newBase
    }
    // Default keys are added after every source has been applied, even when no file was read.
    base = ApplyJschBasedOpenSshConfig.addDefaultPrivateKeysIfNeeded(base)
    return base
  }

  @Throws(SshConfigParseException::class)
  private fun getOpenSshConfig(lowercaseHost: String, useOpenSshConfig: Boolean): SshConnectionConfig {
    if (useOpenSshConfig) {
      try {
        return OpenSshConfigViaToolService.getInstance().get(lowercaseHost)
      }
      catch (e: ProcessNotCreatedException) {
        LOG.warn("Failed to retrieve SSH configuration via OpenSSH. Falling back to the legacy parser. Error: $e")
        // fallthrough
      }
    }
    // Reached when OpenSSH config is disabled or the ssh process could not be started; the legacy
    // parser reads config files only if OpenSSH config is enabled, and default private keys are added.
    return readLegacyConfig(lowercaseHost, useOpenSshConfig)
  }

  companion object {
    private val LOG = Logger.getInstance(ProductionSshConnectionConfigDelegate::class.java)
  }
}
