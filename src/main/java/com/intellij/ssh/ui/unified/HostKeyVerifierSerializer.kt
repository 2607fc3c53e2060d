/*
 * Converts host key verifier settings to and from a two-field structure with
 * kotlinx.serialization. Serializing writes only the fields that are set. Deserializing starts
 * from a fresh verifier and fills it field by field until the decoder reports the end, so missing
 * fields keep the verifier's defaults. Strict host key checking travels as its enum name and is
 * read back without regard to case; unreadable values are logged and become NO.
 */
package com.intellij.ssh.ui.unified

import com.intellij.remote.SshConnectionConfigPatch
import com.intellij.remote.SshConnectionConfigPatch.HostKeyVerifier.StrictHostKeyChecking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.util.Locale

/**
 * Hand-written serializer for [SshConnectionConfigPatch.HostKeyVerifier]; unknown values are logged and replaced by defaults.
 */
internal object HostKeyVerifierSerializer : KSerializer<SshConnectionConfigPatch.HostKeyVerifier> {
  /**
   * The order of elements sets their indices, which the two constants below must match.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("HostKeyVerifier") {
    element<Boolean>("hashKnownHosts", isOptional = true)
    element<String>("stringHostKeyChecking", isOptional = true)
  }

  private const val HASH_KNOWN_HOSTS_INDEX = 0
  private const val STRICT_HOST_KEY_CHECKING_INDEX = 1

  override fun serialize(encoder: Encoder, value: SshConnectionConfigPatch.HostKeyVerifier) {
    encoder.beginStructure(descriptor).run {
      // Null fields are skipped, so a verifier with nothing set encodes as an empty structure.
      value.hashKnownHosts?.let { encodeBooleanElement(descriptor, HASH_KNOWN_HOSTS_INDEX, it) }
      value.strictHostKeyChecking?.let { encodeStringElement(descriptor, STRICT_HOST_KEY_CHECKING_INDEX, it.name) }
      endStructure(descriptor)
    }
  }

  override fun deserialize(decoder: Decoder): SshConnectionConfigPatch.HostKeyVerifier {
    val hostKeyVerifier = SshConnectionConfigPatch.HostKeyVerifier()

    decoder.beginStructure(descriptor).run {
      parsing@
      while (true) {
        when (val index = decodeElementIndex(descriptor)) {
          HASH_KNOWN_HOSTS_INDEX -> hostKeyVerifier.setHashKnownHosts(decodeBooleanElement(descriptor, index))
          STRICT_HOST_KEY_CHECKING_INDEX -> {
            // Trimming and lowercasing let both the written name, for example "ACCEPT_NEW", and
            // forms such as " Accept_New " map to ACCEPT_NEW.
            val parsedValue = decodeStringElement(descriptor, index).trim().lowercase(Locale.getDefault())
            val strictHostKeyChecking = when (parsedValue) {
              "no" -> StrictHostKeyChecking.NO
              "yes" -> StrictHostKeyChecking.YES
              "ask" -> StrictHostKeyChecking.ASK
              "accept_new" -> StrictHostKeyChecking.ACCEPT_NEW
              else -> {
                LOG.warn("Error - unknown strict host key option $parsedValue")
                StrictHostKeyChecking.NO
              }
            }
            hostKeyVerifier.setStrictHostKeyChecking(strictHostKeyChecking)
          }
          // The loop ends only here. Indices may arrive in any order, and a repeated index
          // overwrites the earlier value.
          CompositeDecoder.DECODE_DONE -> break@parsing
          else -> LOG.warn("Error while deserializing host key verifier - unknown index $index")
        }
      }
      endStructure(descriptor)
    }
    return hostKeyVerifier
  }
}
