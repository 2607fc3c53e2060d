/*
 * Builds an agent sign request by hand so a flags word can be sent along with the key blob and
 * data.
 */
package com.intellij.ssh.impl.sshj

import com.jcraft.jsch.agentproxy.AgentProxy
import com.jcraft.jsch.agentproxy.Buffer
import com.jcraft.jsch.agentproxy.Connector

internal class PlatformAgentProxy(connector: Connector) : AgentProxy(connector) {

  override fun sign(blob: ByteArray, data: ByteArray): ByteArray {
    return sign(blob, data, 0)
  }

  fun sign(blob: ByteArray, data: ByteArray, flags: Int): ByteArray {
    // Length, type byte, two length-prefixed strings and flags: a 10-byte blob and 20-byte data
    // give 47 bytes, with a length prefix of 43.
    val buffer = Buffer(17 + blob.size + data.size)
    buffer.putInt(13 + blob.size + data.size)
    buffer.putByte(13.toByte())
    buffer.putString(blob)
    buffer.putString(data)
    buffer.putInt(flags)
    connector.query(buffer)
    buffer.getByte()
    return buffer.string
  }
}
