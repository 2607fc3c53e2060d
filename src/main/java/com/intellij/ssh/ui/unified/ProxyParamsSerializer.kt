/*
 * Converts proxy parameters to and from a four-field structure: host, port, proxy type and
 * optional authorization data. The auth data element reuses ProxyAuthDataSerializer's descriptor,
 * and that serializer both encodes and decodes the nested structure. Decoding fills a fresh
 * ProxyParams field by field until the decoder reports the end, leaving absent fields at their
 * defaults. The proxy type is matched against the known names without regard to case, and unknown
 * text is logged and replaced by NO_PROXY.
 */
package com.intellij.ssh.ui.unified

import com.intellij.remote.SshConnectionConfigPatch.ProxyParams
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.util.Locale

/**
 * Hand-written serializer for [ProxyParams]; unknown values are logged and replaced by defaults.
 */
internal object ProxyParamsSerializer : KSerializer<ProxyParams> {
  /**
   * Element order gives indices 0 to 3, which must stay in step with the constants below.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ProxyParams") {
    element<String>("proxyHost", isOptional = true)
    element<Int>("proxyPort", isOptional = true)
    element<ProxyParams.Type>("proxyType", isOptional = true)
    element("authData", ProxyAuthDataSerializer.descriptor, isOptional = true)
  }

  private const val PROXY_HOST_INDEX = 0
  private const val PROXY_PORT_INDEX = 1
  private const val PROXY_TYPE_INDEX = 2
  private const val PROXY_AUTH_DATA_INDEX = 3

  override fun serialize(encoder: Encoder, value: ProxyParams) {
    encoder.beginStructure(descriptor).run {
      // Host, port and type are always written; the auth data is left out only when it is null.
      encodeStringElement(descriptor, PROXY_HOST_INDEX, value.proxyHost)
      encodeIntElement(descriptor, PROXY_PORT_INDEX, value.proxyPort)
      encodeStringElement(descriptor, PROXY_TYPE_INDEX, value.proxyType.name)
      value.authData?.let { encodeSerializableElement(descriptor, PROXY_AUTH_DATA_INDEX, ProxyAuthDataSerializer, it) }
      endStructure(descriptor)
    }
  }

  @OptIn(ExperimentalSerializationApi::class)
  override fun deserialize(decoder: Decoder): ProxyParams {
    val proxyParams = ProxyParams()

    decoder.beginStructure(descriptor).run {
      parsing@
      while (true) {
        when (val index = decodeElementIndex(descriptor)) {
          PROXY_HOST_INDEX -> proxyParams.setProxyHost(decodeStringElement(descriptor, index))
          PROXY_PORT_INDEX -> proxyParams.setProxyPort(decodeIntElement(descriptor, index))
          PROXY_TYPE_INDEX -> {
            // For example, the written name "IDE_WIDE_PROXY" becomes "ide_wide_proxy" here and
            // maps back to IDE_WIDE_PROXY.
            val parsedValue = decodeStringElement(descriptor, index).trim().toString().lowercase(Locale.ROOT)
            val proxyType = when (parsedValue) {
              "no_proxy" -> ProxyParams.Type.NO_PROXY
              "ide_wide_proxy" -> ProxyParams.Type.IDE_WIDE_PROXY
              "socks" -> ProxyParams.Type.SOCKS
              "http" -> ProxyParams.Type.HTTP
              else -> {
                LOG.warn("Unknown proxy type $parsedValue")
                ProxyParams.Type.NO_PROXY
              }
            }
            proxyParams.setProxyType(proxyType)
          }
          // Hands the nested structure to ProxyAuthDataSerializer, which applies its own default
          // for unknown authorization types.
          PROXY_AUTH_DATA_INDEX -> proxyParams.setAuthData(decodeSerializableElement(descriptor, index, ProxyAuthDataSerializer))
          CompositeDecoder.DECODE_DONE -> break@parsing
          else -> LOG.warn("Error while deserializing proxy parameters - unknown index $index")
        }
      }
      endStructure(descriptor)
    }
    return proxyParams
  }
}
