package com.intellij.ssh.config

import java.io.IOException
import java.nio.file.Files
import java.nio.file.Path
import java.util.stream.Stream

/**
 * One OpenSSH client config file. jsch's parser reads it and matches the `Host` patterns; this
 * class adds the list of all settings that apply to a host.
 */
class OpenSSHConfig private constructor(private val parsed: com.jcraft.jsch.OpenSSHConfig,
                                        /** The keys the file sets, in lower case, in the order they first appear. */
                                        private val keys: List<String>) {
  /**
   * Null when nothing in the file applies to the host.
   */
  fun getConfig(host: String?): MyConfig? = MyConfig(parsed.getConfig(host)).takeIf { it.stream().findAny().isPresent }

  /**
   * This is an inner class so stream can list the keys of the enclosing file.
   */
  inner class MyConfig(private val config: com.jcraft.jsch.ConfigRepository.Config) {
    val hostname: String? get() = config.hostname
    val user: String? get() = config.user
    /** -1 when unset. */
    val port: Int get() = config.port

    fun getValue(key: String?): String? = config.getValue(key)

    /**
     * Never null, since jsch's null becomes an empty array, but its elements may still be null.
     */
    fun getValues(key: String?): Array<String?> = config.getValues(key) ?: emptyArray()

    /**
     * Every setting as key and value; a key given several values comes once per value.
     */
    fun stream(): Stream<Array<String>> = keys.stream().flatMap { key -> getValues(key).filterNotNull().map { arrayOf(key, it) }.stream() }
  }

  companion object {
    @JvmStatic
    @Throws(IOException::class)
    fun parse(text: String): OpenSSHConfig {
      // The wrapped Config can only be asked by key, so a separate pass collects the keys. Host
      // and Match lines open blocks and are not settings.
      val keys = text.lineSequence()
        .map { it.trim() }
        .filter { it.isNotEmpty() && !it.startsWith("#") }
        .map { it.split(Regex("[\\s=]"), 2)[0].lowercase() }
        .filter { it != "host" && it != "match" }
        .distinct()
        .toList()
      // jsch parses the same text, so keys and values come from one source.
      return OpenSSHConfig(com.jcraft.jsch.OpenSSHConfig.parse(text), keys)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun parseFile(path: String): OpenSSHConfig = parse(Files.readString(Path.of(path)))
  }
}
