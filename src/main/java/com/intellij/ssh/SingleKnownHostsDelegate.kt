/*
 * Checks a server's host key against one known_hosts file: entries for the key's type and the
 * host-and-port name are picked, and the result says whether one of them holds the key.
 */
package com.intellij.ssh

import net.schmizz.sshj.common.KeyType
import net.schmizz.sshj.transport.verification.OpenSSHKnownHosts
import java.io.File
import java.io.IOException
import java.security.PublicKey

internal enum class KnownHostsVerifyResult { OK, CHANGED, UNKNOWN_OR_BROKEN }

/**
 * One known_hosts file, read at construction; tells a known key from a changed or an unknown one.
 */
internal class SingleKnownHostsDelegate @Throws(IOException::class) constructor(file: File) : OpenSSHKnownHosts(file) {
  fun customVerify(hostname: String, port: Int, key: PublicKey): KnownHostsVerifyResult {
    val type = KeyType.fromKey(key)
    val hostKeyName = toHostKeyName(hostname, port)
    return try {
      val entries = entries().filter { it.appliesTo(type, hostKeyName) }
      when {
        // An absent entry and a read failure below both give UNKNOWN_OR_BROKEN, so callers cannot
        // tell them apart.
        entries.isEmpty() -> KnownHostsVerifyResult.UNKNOWN_OR_BROKEN
        entries.any { it.verify(key) } -> KnownHostsVerifyResult.OK
        else -> KnownHostsVerifyResult.CHANGED
      }
    }
    catch (e: IOException) {
      KnownHostsVerifyResult.UNKNOWN_OR_BROKEN
    }
  }
}
