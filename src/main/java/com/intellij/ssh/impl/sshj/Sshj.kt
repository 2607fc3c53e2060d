package com.intellij.ssh.impl.sshj

import com.intellij.openapi.diagnostic.Logger
import com.intellij.ssh.AnalyzeKeyPairResult
import com.intellij.ssh.InvalidKeyPair
import com.intellij.ssh.ValidKeyPair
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
  val provider = Factory.Named.Util.create(DefaultConfig().fileKeyProviderFactories, format.toString()) as FileKeyProvider?
                 ?: return InvalidKeyPair("Unsupported key format $format of $privateKeyFile")
  var askedForPassphrase = false
  provider.init(privateKeyFile, object : PasswordFinder {
    override fun reqPassword(resource: Resource<*>?): CharArray {
      askedForPassphrase = true
      return CharArray(0)
    }

    override fun shouldRetry(resource: Resource<*>?): Boolean = false
  })
  return try {
    provider.private
    ValidKeyPair(encrypted = false)
  }
  catch (e: Exception) {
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
