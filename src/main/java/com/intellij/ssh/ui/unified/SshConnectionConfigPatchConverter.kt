/*
 * Converts an SshConnectionConfigPatch to and from flat properties text by running
 * SshConnectionConfigPatchSerializer through a small kotlinx encoder and decoder. Each nested
 * structure gets its own encoder or decoder, whose prefix is the element's name plus a dot, so
 * keys become dotted paths. Writing drops the header that Properties.store adds and sorts the
 * lines, so equal patches give equal text. Reading decodes only those elements whose key, or some
 * dotted key under it, is present.
 */
package com.intellij.ssh.ui.unified

import com.intellij.openapi.diagnostic.Logger
import com.intellij.remote.SshConnectionConfigPatch
import com.intellij.util.xmlb.Converter
import java.io.StringReader
import java.io.StringWriter
import java.util.Properties
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractDecoder
import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

internal val LOG = Logger.getInstance("#com.intellij.ssh.ui.unified")

/**
 * Saves a connection-config patch through [SshConnectionConfigPatchSerializer] as properties text, one line per
 * element named by its path (`proxyParams.proxyHost=...`), and reads it back.
 */
class SshConnectionConfigPatchConverter : Converter<SshConnectionConfigPatch>() {
  override fun fromString(value: String): SshConnectionConfigPatch {
    val properties = Properties().apply { load(StringReader(value)) }
    return PropertiesDecoder(properties, "").decodeSerializableValue(SshConnectionConfigPatchSerializer)
  }

  override fun toString(value: SshConnectionConfigPatch): String {
    val properties = Properties()
    PropertiesEncoder(properties, "").encodeSerializableValue(SshConnectionConfigPatchSerializer, value)
    val text = StringWriter().also { properties.store(it, null) }.toString()
    // Properties.store writes a comment line and uses hash order. Dropping "#" lines and sorting
    // makes the text stable across saves.
    return text.lines().filter { it.isNotEmpty() && !it.startsWith("#") }.sorted().joinToString("\n")
  }
}

private class PropertiesEncoder(private val properties: Properties, private val prefix: String) : AbstractEncoder() {
  override val serializersModule: SerializersModule = EmptySerializersModule()
  private var name = ""

  /**
   * Records the element's full key, so the following encodeValue writes under it.
   */
  override fun encodeElement(descriptor: SerialDescriptor, index: Int): Boolean {
    name = prefix + descriptor.getElementName(index)
    return true
  }

  override fun encodeValue(value: Any) {
    properties.setProperty(name, value.toString())
  }

  /**
   * The top-level structure reuses this encoder with prefix "". A nested element such as
   * proxyParams gets prefix "proxyParams.", so its proxyHost field is stored as
   * "proxyParams.proxyHost".
   */
  override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder =
    if (name.isEmpty()) this else PropertiesEncoder(properties, "$name.")
}

private class PropertiesDecoder(private val properties: Properties, private val prefix: String) : AbstractDecoder() {
  override val serializersModule: SerializersModule = EmptySerializersModule()
  /**
   * Starts at -1, so the first ++index in decodeElementIndex looks at element 0.
   */
  private var index = -1
  private var name = ""

  /**
   * Walks the elements in declaration order and skips those with no matching key. With only
   * "proxyParams.proxyHost" present, proxyParams is returned through the prefix match and every
   * other element is skipped, so it is never decoded.
   */
  override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
    while (++index < descriptor.elementsCount) {
      name = prefix + descriptor.getElementName(index)
      if (properties.stringPropertyNames().any { it == name || it.startsWith("$name.") }) return index
    }
    return CompositeDecoder.DECODE_DONE
  }

  /**
   * Reads the key set by the last decodeElementIndex.
   */
  override fun decodeString(): String = properties.getProperty(name)

  override fun decodeInt(): Int = decodeString().toInt()

  override fun decodeLong(): Long = decodeString().toLong()

  /**
   * Any text other than "true", in any case, decodes as false.
   */
  override fun decodeBoolean(): Boolean = decodeString().toBoolean()

  /**
   * Mirrors the encoder: the root reuses this decoder, and a nested element gets a child decoder
   * whose prefix is its key plus a dot.
   */
  override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder =
    if (name.isEmpty()) this else PropertiesDecoder(properties, "$name.")
}
