/*
 * Checks SSH server host keys against one or more known_hosts files, OpenSSH style, and records
 * keys that are accepted. The constructor loads one delegate per configured file, each under that
 * file's read lock. Files that fail with IOException are skipped, and a private temp file is used
 * when none load. verify takes its result from the first delegate that knows the host, then
 * applies the strict-checking policy and user prompts from info. writeKey saves an accepted key,
 * trying the delegate that answered first. Locks are shared by every instance through the
 * companion, keyed by absolute path.
 */
package com.intellij.ssh

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.util.io.FileUtil
import com.intellij.openapi.util.io.NioFiles
import com.intellij.remote.SshConnectionConfigPatch.HostKeyVerifier.StrictHostKeyChecking.*
import com.intellij.ssh.KnownHostsVerifyResult.*
import com.intellij.ssh.impl.sshj.SSHJ_LOG
import com.intellij.util.containers.ContainerUtil
import net.schmizz.sshj.common.KeyType
import net.schmizz.sshj.common.SecurityUtils
import net.schmizz.sshj.transport.verification.HostKeyVerifier
import net.schmizz.sshj.transport.verification.OpenSSHKnownHosts
import org.jetbrains.annotations.VisibleForTesting
import java.io.File
import java.io.IOException
import java.security.PublicKey
import java.util.concurrent.locks.ReadWriteLock
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

@VisibleForTesting
class OpenSshLikeHostKeyVerifierImpl(private val info: OpenSshLikeHostKeyVerifier) : HostKeyVerifier {

  companion object Factory {
    /**
     * Keyed by absolute path, so instances touching the same file share one lock. Values are held
     * softly, so an unused lock may be dropped and recreated later.
     */
    private val knownHostsFileLock = ContainerUtil.createConcurrentSoftValueMap<String, ReadWriteLock>()
    private val LOG = Logger.getInstance(OpenSshLikeHostKeyVerifierImpl::class.java)
    /**
     * Created on first use, the first time no configured file loads, and then reused by all
     * instances.
     */
    private val alternativeKnownHostsFile by lazy {
      createTempKnownHostsFile()
    }

    private fun createTempKnownHostsFile() : File {
      return FileUtil.createTempFile("known_hosts", "", true).also {
        // Each permission is first cleared for everyone, then granted to the owner alone.
        it.setReadable(false, false)
        it.setReadable(true)
        it.setWritable(false, false)
        it.setWritable(true)
      }
    }

    private fun lockFor(file: File): ReadWriteLock {
      val absolutePath = file.absolutePath
      return knownHostsFileLock.computeIfAbsent(absolutePath) { newReadWriteLock(it) }
    }

    private fun newReadWriteLock(absolutePath: String): ReadWriteLock = ReentrantReadWriteLock()

    /**
     * Both host and key type must match, so the host's entries for other algorithms are left in
     * place.
     */
    private fun matchesEntry(hostname: String, keyType: KeyType, entry: OpenSSHKnownHosts.KnownHostEntry): Boolean {
      return entry.appliesTo(hostname) && entry.type == keyType
    }
  }

  private val delegates: List<SingleKnownHostsDelegate>

  init {
    // A file that fails with IOException is logged and skipped. If nothing loads, or no files are
    // configured, the temp file is used; that fallback is built outside the lock and its exception
    // is not caught.
    delegates = info.knownHostsFiles
      .mapNotNull { file ->
        lockFor(file).readLock().withLock {
          try {
            SingleKnownHostsDelegate(file)
          }
          catch (e: IOException) {
            LOG.warn("Failed to read file $file")
            null
          }
        }
      }
      .ifEmpty { listOf(SingleKnownHostsDelegate(alternativeKnownHostsFile)) }
  }

  override fun verify(hostname: String, port: Int, key: PublicKey): Boolean {
    // Files are tried in order, so an earlier file's OK or CHANGED wins over later files.
    val verifiedHosts = delegates.firstNotNullOfOrNull { delegate ->
      when (val result = delegate.customVerify(hostname, port, key)) {
        OK, CHANGED -> delegate to result
        UNKNOWN_OR_BROKEN -> null
      }
    }
    // When no file knows the host, the first delegate is paired with UNKNOWN_OR_BROKEN, so a new
    // key goes to the first file.
    val (delegate, result) = verifiedHosts ?: (delegates.firstOrNull() to UNKNOWN_OR_BROKEN)
    // For example, host "Example.com" on port 2222 becomes "[example.com]:2222".
    val fullHostName = toHostKeyName(hostname, port)
    return when (result) {
      OK -> true
      CHANGED -> {
        // With NO, a changed key is accepted but not written. Every other mode, YES included, asks
        // the user and saves the key only if it is accepted.
        when (info.strictHostKeyChecking) {
          NO -> true
          YES, ACCEPT_NEW, ASK -> {
            return if (info.acceptChangedHostKey(
                fullHostName,
                KeyType.fromKey(key).toString(),
                SecurityUtils.getFingerprint(key), delegate?.file?.absolutePath ?: "")) {
              writeKey(fullHostName, key, firstDelegate = delegate)
              true
            }
            else {
              false
            }
          }
        }
      }
      UNKNOWN_OR_BROKEN -> {
        // With NO or ACCEPT_NEW the key is saved and accepted, YES rejects it, and ASK prompts
        // first.
        when (info.strictHostKeyChecking) {
          NO, ACCEPT_NEW -> {
            writeKey(fullHostName, key, firstDelegate = delegate)
            true
          }
          YES -> false
          ASK -> {
            return if (info.acceptUnknownHostKey(
                fullHostName,
                KeyType.fromKey(key).toString(),
                SecurityUtils.getFingerprint(key), delegate?.file?.absolutePath ?: "")) {
              writeKey(fullHostName, key, firstDelegate = delegate)
              true
            }
            else {
              false
            }
          }
        }
      }
    }
  }

  override fun findExistingAlgorithms(hostname: String, port: Int): List<String> {
    val result = mutableSetOf<String>()
    // Merges the names from every file, each read under that file's read lock. The set removes
    // names reported twice and keeps first-seen order.
    for (delegate in delegates) {
      lockFor(delegate.file).readLock().withLock {
        result.addAll(delegate.findExistingAlgorithms(hostname, port))
      }
    }
    return result.toMutableList()
  }

  private fun writeKey(hostname: String, key: PublicKey, firstDelegate: SingleKnownHostsDelegate?) {
    // The delegate that produced the verification result is tried first.
    val orderedDelegates = delegates.asSequence().sortedBy { it != firstDelegate }
    val newKeyType = KeyType.fromKey(key)

    val hostEntry = createHostEntry(hostname, key)

    for (delegate in orderedDelegates) {
      // A snapshot of the in-memory entries, used to restore them if writing fails.
      val oldEntries = delegate.entries().toList()

      try {
        delegate.file.toPath().parent?.let { parent ->
          NioFiles.createDirectories(parent)
        }

        // If an old entry for this host and key type is removed, the whole file is rewritten.
        // Otherwise only the new entry is passed to write.
        val replaceInPlace = delegate.entries().removeIf { matchesEntry(hostname, newKeyType, it) }
        if (replaceInPlace) {
          delegate.entries().add(hostEntry)
          lockFor(delegate.file).writeLock().withLock { delegate.write() }
        }
        else {
          delegate.entries().add(hostEntry)
          lockFor(delegate.file).writeLock().withLock { delegate.write(hostEntry) }
        }
        // Stops after the first successful write. After an IOException the next delegate is tried.
        break
      }
      catch (e: IOException) {
        // Puts back the entries from before the attempt, so memory does not hold a key that was
        // never saved.
        delegate.entries().clear()
        delegate.entries().addAll(oldEntries)

        SSHJ_LOG.info("Failed to write to ${delegate.file}: $e")
      }
    }
  }

  private fun createHostEntry(hostname: String, key: PublicKey): OpenSSHKnownHosts.HostEntry {
    // When hashKnownHosts is set, the entry stores a salted hash instead of the plain host name.
    val hostPattern = if (info.hashKnownHosts) {
      hashHostName(hostname)
    }
    else {
      hostname
    }

    return OpenSSHKnownHosts.HostEntry(null, hostPattern, KeyType.fromKey(key), key)
  }
}
