/*
 * Converts an SshConnectionConfigPatch to and from a kotlinx.serialization structure with three
 * optional elements: host key verifier, server alive interval and proxy parameters. The index
 * constants address those elements in the order the descriptor declares them. Serialization writes
 * only non-null fields, handing the two nested objects to their own serializers. Deserialization
 * starts from a fresh patch and fills fields as their indices arrive, in any order, so absent
 * elements keep the constructor's values.
 */
package com.intellij.ssh.ui.unified

import com.intellij.remote.SshConnectionConfigPatch
import java.time.Duration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.builtins.serializer

internal object SshConnectionConfigPatchSerializer : KSerializer<SshConnectionConfigPatch> {
  /**
   * These values must match the order of the element calls in the descriptor; reordering either
   * side changes which field each index reads or writes.
   */
  private const val HOST_KEY_VERIFIER_INDEX = 0
  private const val SERVER_ALIVE_INTERVAL_INDEX = 1
  private const val PROXY_SETTINGS_INDEX = 2

  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("SshConnectionConfigPatch") {
    with(this) {
      element("hostKeyVerifier", HostKeyVerifierSerializer.descriptor, isOptional = true)
      // A Long number of whole seconds, as written and read below.
      element("serverAliveInterval", Long.serializer().descriptor, listOf(), isOptional = true)
      element("proxyParams", ProxyParamsSerializer.descriptor, isOptional = true)
    }
  }

  override fun serialize(encoder: Encoder, value: SshConnectionConfigPatch) {
    encoder.encodeStructure(descriptor) {
      with(value) {
        hostKeyVerifier?.let { encodeSerializableElement(descriptor, HOST_KEY_VERIFIER_INDEX, HostKeyVerifierSerializer, it) }
        // toSeconds drops fractions: a 1500 ms interval is written as 1 and read back as one
        // second.
        serverAliveInterval?.let {
          encodeLongElement(descriptor, SERVER_ALIVE_INTERVAL_INDEX, it.toSeconds())
        }
        proxyParams?.let {
          encodeSerializableElement(descriptor, PROXY_SETTINGS_INDEX, ProxyParamsSerializer, it)
        }
      }
    }
  }

  override fun deserialize(decoder: Decoder): SshConnectionConfigPatch {
    // Fields missing from the input keep whatever this constructor sets.
    val result = SshConnectionConfigPatch()
    return decoder.decodeStructure(descriptor) {
      while (true) {
        @Suppress("KotlinConstantConditions")
        when (val index = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break
          HOST_KEY_VERIFIER_INDEX -> result.hostKeyVerifier = decodeSerializableElement(
            descriptor, index, HostKeyVerifierSerializer, null)
          SERVER_ALIVE_INTERVAL_INDEX -> result.serverAliveInterval = Duration.ofSeconds(decodeLongElement(descriptor, index))
          PROXY_SETTINGS_INDEX -> result.proxyParams = decodeSerializableElement(descriptor, index, ProxyParamsSerializer, null)
          else -> {
            // An unrecognized index is only logged with a warning; the loop keeps reading the next
            // index.
            LOG.warn("Error while deserializing ssh connection config patch - unknown index $index")
          }
        }
      }
      // The patch is returned once DECODE_DONE ends the loop, and decodeStructure then closes the
      // structure.
      result
    }
  }
}
