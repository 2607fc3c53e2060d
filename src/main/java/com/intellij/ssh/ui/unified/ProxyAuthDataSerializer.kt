/*
 * Converts proxy authorization data to and from a one-field structure that holds the authorization
 * type. The type is written as its enum name and read back trimmed and lowercased in the root
 * locale, so "USER_AND_PASSWORD" maps back to USER_AND_PASSWORD. Any other text is logged and
 * becomes NO_AUTHORIZATION. Decoding starts from fresh auth data, so an absent field keeps its
 * default.
 */
package com.intellij.ssh.ui.unified

import com.intellij.remote.SshConnectionConfigPatch.ProxyParams
import com.intellij.remote.SshConnectionConfigPatch.ProxyParams.ProxyAuthData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.util.Locale

/**
 * Hand-written serializer for [ProxyParams.ProxyAuthData]; unknown values are logged and replaced by defaults.
 */
internal object ProxyAuthDataSerializer : KSerializer<ProxyParams.ProxyAuthData> {
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ProxyAuthData") {
    element<ProxyAuthData.ProxyAuthType>("proxyAuthType", isOptional = true)
  }

  private const val AUTH_TYPE_INDEX = 0

  override fun serialize(encoder: Encoder, value: ProxyParams.ProxyAuthData) {
    encoder.beginStructure(descriptor).run {
      // The type is always written, as its name string rather than through an enum serializer.
      encodeStringElement(descriptor, AUTH_TYPE_INDEX, value.authType.name)
      endStructure(descriptor)
    }
  }

  override fun deserialize(decoder: Decoder): ProxyParams.ProxyAuthData {
    val authData = ProxyParams.ProxyAuthData()

    decoder.beginStructure(descriptor).run {
      parsing@
      while (true) {
        // Reads indices until the decoder signals the end. A repeated field overwrites the earlier
        // value, and an unknown index is only logged.
        when (val index = decodeElementIndex(descriptor)) {
          AUTH_TYPE_INDEX -> {
            val parsedValue = decodeStringElement(descriptor, index).trim().toString().lowercase(Locale.ROOT)
            val authType = when (parsedValue) {
              "no_authorization" -> ProxyAuthData.ProxyAuthType.NO_AUTHORIZATION
              "user_and_password" -> ProxyAuthData.ProxyAuthType.USER_AND_PASSWORD
              else -> {
                LOG.warn("Unknown proxy authorization type $parsedValue")
                ProxyAuthData.ProxyAuthType.NO_AUTHORIZATION
              }
            }
            authData.setAuthType(authType)
          }
          CompositeDecoder.DECODE_DONE -> break@parsing
          else -> LOG.warn("Error while deserializing proxy parameters - unknown index $index")
        }
      }
      endStructure(descriptor)
    }
    return authData
  }
}
