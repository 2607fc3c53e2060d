/*
 * Merges the per-host settings from several parsed OpenSSH configs into one lookup where the
 * earliest source that sets a value wins. getConfig asks each repository for its section for the
 * host and drops those that return null. HostConfig then answers every query by scanning those
 * sections in list order and taking the first usable value.
 */
package com.intellij.ssh.config

import java.util.Objects
import java.util.stream.Stream

class OpenSSHClientConfig(private val repositories: List<OpenSSHConfig>) : ConfigRepository {
  override fun getConfig(host: String?): HostConfig {
    val configs = repositories.mapNotNull { config -> config.getConfig(host) }
    return HostConfig(configs)
  }

  class HostConfig(private val configs: List<OpenSSHConfig.MyConfig>) : ConfigRepository.Config {
    fun stream(): Stream<Pair<String, String>> {
      // Flattens every section's entries in source order and turns each entry's first two elements
      // into a Kotlin pair; repeated keys are all kept, not merged.
      return configs.stream().flatMap(OpenSSHConfig.MyConfig::stream).map { pair -> pair[0] to pair[1] }
    }

    override fun getHostname(): String? {
      return configs.stream().map(OpenSSHConfig.MyConfig::hostname).filter(Objects::nonNull).findFirst().orElse(null)
    }

    override fun getPort(): Int {
      // -1 marks a section with no port, so sections with ports -1, 2222 and 22 give 2222; if
      // every section has -1, -1 is returned.
      return configs.stream().map(OpenSSHConfig.MyConfig::port).filter { port -> port != UNSPECIFIED_PORT }.findFirst().orElse(UNSPECIFIED_PORT)
    }

    override fun getUser(): String? {
      return configs.stream().map(OpenSSHConfig.MyConfig::user).filter(Objects::nonNull).findFirst().orElse(null)
    }

    override fun getValue(key: String?): String? {
      return configs.stream().map { config -> config.getValue(key) }.filter(Objects::nonNull).findFirst().orElse(null)
    }

    override fun getValues(key: String?): Array<String?> {
      // Null or empty arrays are skipped so a section without the key doesn't hide a later one;
      // the result is empty when no section has values.
      return configs.stream().map { config -> config.getValues(key) }.filter { values -> values != null && values.isNotEmpty() }.findFirst().orElse(emptyArray())
    }

    companion object {
      const val UNSPECIFIED_PORT = -1
    }
  }
}
