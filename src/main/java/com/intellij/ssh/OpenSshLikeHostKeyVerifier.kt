/*
 * Holds the settings for an OpenSSH-style host key check: known hosts files, strict checking mode,
 * whether entries are hashed, and two callbacks that decide from host, algorithm, fingerprint and
 * comment whether to accept a changed or unknown key. The secondary constructor picks those
 * callbacks from allowDialogs and delegates to the primary, so both paths reach the init check.
 */
package com.intellij.ssh

import com.intellij.remote.SshConnectionConfigPatch
import java.io.File

data class OpenSshLikeHostKeyVerifier(val knownHostsFiles: List<File>,
                                      val strictHostKeyChecking: SshConnectionConfigPatch.HostKeyVerifier.StrictHostKeyChecking,
                                      val hashKnownHosts: Boolean,
                                      val acceptChangedHostKey: (host: String, algorithm: String, fingerprint: String, comment: String) -> Boolean,
                                      val acceptUnknownHostKey: (host: String, algorithm: String, fingerprint: String, comment: String) -> Boolean,
                                      val allowDialogs: Boolean = true) : SshHostKeyVerifier() {
  /**
   * With allowDialogs false, both callbacks are the decline variants; allowDialogs is handed on too.
   */
  constructor(knownHostsFiles: List<File>,
              strictHostKeyChecking: SshConnectionConfigPatch.HostKeyVerifier.StrictHostKeyChecking,
              hashKnownHosts: Boolean, allowDialogs: Boolean = true) :
    this(knownHostsFiles, strictHostKeyChecking, hashKnownHosts,
         if (allowDialogs) ::confirmHostKeyChanged else ::declineChangedHostKey,
         if (allowDialogs) ::confirmUnknownHostKey else ::declineUnknownHostKey, allowDialogs)

  init {
    // Throws IllegalStateException on an empty list, so every instance has at least one known
    // hosts file.
    check(knownHostsFiles.isNotEmpty())
  }

  /**
   * Only the files, mode and hash flag appear, with the callbacks and allowDialogs left out; two
   * files print as [/a, /b]. canonicalPath can throw IOException.
   */
  override fun toString(): String = "OpenSSH-like host key verifier " +
                                    "(knownHostsFile=${knownHostsFiles.joinToString(prefix = "[", postfix = "]") { it.canonicalPath }}, " +
                                    "strictHostKeyChecking=${strictHostKeyChecking.name}, hashKnownHosts=$hashKnownHosts)"
}
