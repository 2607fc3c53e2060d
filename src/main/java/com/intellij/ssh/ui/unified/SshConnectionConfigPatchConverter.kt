package com.intellij.ssh.ui.unified

import com.intellij.openapi.diagnostic.Logger
import com.intellij.remote.SshConnectionConfigPatch
import com.intellij.util.xmlb.Converter
import kotlinx.serialization.json.Json

internal val LOG = Logger.getInstance("#com.intellij.ssh.ui.unified")

/**
 * Saves a connection-config patch as JSON text through [SshConnectionConfigPatchSerializer] and reads it back.
 */
class SshConnectionConfigPatchConverter : Converter<SshConnectionConfigPatch>() {
  override fun fromString(value: String): SshConnectionConfigPatch =
    Json.decodeFromString(SshConnectionConfigPatchSerializer, value)

  override fun toString(value: SshConnectionConfigPatch): String =
    Json.encodeToString(SshConnectionConfigPatchSerializer, value)
}
