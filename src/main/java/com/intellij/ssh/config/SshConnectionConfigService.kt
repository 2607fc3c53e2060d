package com.intellij.ssh.config

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service

/**
 * The effective connection settings for a host: from `ssh -G` ([Kind.OPENSSH]) or from jsch's
 * reading of the config files ([Kind.LEGACY]).
 */
@Service
class SshConnectionConfigService {
  /**
   * LEGACY reads the config files through jsch; OPENSSH asks `ssh -G` for the settings it has
   * worked out.
   */
  enum class Kind { LEGACY, OPENSSH }

  var kind: Kind = Kind.OPENSSH

  /** The ssh program for `ssh -G`; blank for `ssh` on the PATH. */
  var customOpenSshExecutable: String = ""

  private val delegate: Delegate = ProductionSshConnectionConfigDelegate()

  /**
   * Without [useOpenSshConfig] no config file is read: the defaults for the host and the default
   * key files.
   */
  @Throws(SshConfigParseException::class)
  fun get(host: String, useOpenSshConfig: Boolean): SshConnectionConfig = delegate.get(host.lowercase(), useOpenSshConfig)

  /**
   * Called by [get] with the host already lowercased, so no implementation ever sees upper-case
   * letters.
   */
  fun interface Delegate {
    @Throws(SshConfigParseException::class)
    fun get(host: String, useOpenSshConfig: Boolean): SshConnectionConfig
  }

  companion object {
    @JvmStatic
    fun getInstance(): SshConnectionConfigService = service()
  }
}
