package com.intellij.ssh.impl.sshj

import com.intellij.openapi.diagnostic.Logger
import com.intellij.ssh.AnalyzeKeyPairResult
import com.intellij.ssh.InvalidKeyPair
import com.intellij.ssh.SftpChannelNoSuchFileException
import com.intellij.ssh.ValidKeyPair
import com.intellij.ssh.channels.SftpChannel
import com.intellij.util.PathUtil
import net.schmizz.sshj.DefaultConfig
import net.schmizz.sshj.common.Factory
import net.schmizz.sshj.userauth.keyprovider.FileKeyProvider
import net.schmizz.sshj.userauth.keyprovider.KeyFormat
import net.schmizz.sshj.userauth.keyprovider.KeyProviderUtil
import net.schmizz.sshj.userauth.method.AuthMethod
import net.schmizz.sshj.userauth.password.PasswordFinder
import net.schmizz.sshj.userauth.password.Resource
import java.io.File
import java.io.IOException

val SSHJ_LOG: Logger = Logger.getInstance("com.intellij.ssh.impl.sshj")

/**
 * Reads the private key without a passphrase: a key that reads is valid and not encrypted, a key
 * that asked for a passphrase is valid and encrypted, anything else is invalid.
 */
@Throws(IOException::class)
fun analyzeKeyPairSshj(privateKeyFile: File): AnalyzeKeyPairResult {
  val format = KeyProviderUtil.detectKeyFileFormat(privateKeyFile)
  if (format == KeyFormat.Unknown) {
    return InvalidKeyPair("Unknown key format of $privateKeyFile")
  }
  // Unknown is ruled out above. This catches a known format that has no provider in the default
  // sshj config.
  val provider = Factory.Named.Util.create(DefaultConfig().fileKeyProviderFactories, format.toString()) as FileKeyProvider?
                 ?: return InvalidKeyPair("Unsupported key format $format of $privateKeyFile")
  // Set by the callback. The key has a passphrase only if sshj asked for one.
  var askedForPassphrase = false
  provider.init(privateKeyFile, object : PasswordFinder {
    override fun reqPassword(resource: Resource<*>?): CharArray {
      askedForPassphrase = true
      // The empty passphrase makes an encrypted key fail to read; the catch below counts that as
      // encrypted.
      return CharArray(0)
    }

    // No retry, so the empty passphrase is tried once only.
    override fun shouldRetry(resource: Resource<*>?): Boolean = false
  })
  return try {
    // Reading the key does the parsing; the key itself is not kept.
    provider.private
    ValidKeyPair(encrypted = false)
  }
  catch (e: Exception) {
    // Any failure after a passphrase request counts as encrypted, even for a damaged key.
    if (askedForPassphrase) ValidKeyPair(encrypted = true) else InvalidKeyPair(e.message)
  }
}

/**
 * The method's protocol name, with the key file for a public key.
 */
fun getDescriptiveName(authMethod: AuthMethod): String = when (authMethod) {
  is PlatformAuthPublickey -> "${authMethod.name} ${authMethod.privateKey}"
  else -> authMethod.name
}

/**
 * The identity hash code in hex, to tell objects apart in logs.
 */
fun Any.hexId(): String = Integer.toHexString(System.identityHashCode(this))

/**
 * The first [length] bytes as strace prints them: printable ASCII as it is, quotes and backslashes escaped, `\n`,
 * `\r`, `\t`, and `\xNN` for the rest.
 */
fun ByteArray.escapeLikeStrace(length: Int = size): String = buildString {
  for (i in 0 until length) {
    // Masked to 0..255 so that bytes above 0x7f print as `\xNN`. For example, byte -1 gives
    // `\xff`, not a negative number.
    when (val c = this@escapeLikeStrace[i].toInt() and 0xff) {
      '\n'.code -> append("\\n")
      '\r'.code -> append("\\r")
      '\t'.code -> append("\\t")
      '"'.code, '\\'.code -> append('\\').append(c.toChar())
      in 0x20..0x7e -> append(c.toChar())
      else -> append("\\x%02x".format(c))
    }
  }
}

/**
 * Makes the directory and the missing ones above it, like `mkdir -p`.
 */
fun SftpChannel.createDirectories(path: String) {
  // Trailing slashes are dropped, so "a/b/" and "a/b" are the same. "/" becomes empty, which ends
  // the recursion.
  val dir = path.trimEnd('/')
  if (dir.isEmpty()) return
  // Recursion stops at the first existing ancestor. Any stat error other than no-such-file goes to
  // the caller.
  try {
    stat(dir)
    return
  }
  catch (e: SftpChannelNoSuchFileException) {
    // made below, after its parent
  }
  createDirectories(PathUtil.getParentPath(dir))
  mkdir(dir)
}
