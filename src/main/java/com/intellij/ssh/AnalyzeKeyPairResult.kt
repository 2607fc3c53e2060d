package com.intellij.ssh

/**
 * What a private key file turned out to be: a key pair, maybe encrypted, or no usable key at all.
 */
sealed class AnalyzeKeyPairResult

data class ValidKeyPair(val encrypted: Boolean) : AnalyzeKeyPairResult()

data class InvalidKeyPair(val errorMessage: String?) : AnalyzeKeyPairResult()

enum class SshBackendLibrary {
  SSHJ;

  companion object {
    /**
     * Always SSHJ, the only constant; JvmStatic lets Java call it without Companion.
     */
    @JvmStatic
    fun get(): SshBackendLibrary = SSHJ
  }
}
