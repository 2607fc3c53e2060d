package com.intellij.ssh.impl.sshj

import net.schmizz.sshj.common.Message
import net.schmizz.sshj.common.SSHPacket
import net.schmizz.sshj.connection.channel.Channel
import net.schmizz.sshj.transport.Transport

fun Transport.writeEofPacket(channel: Channel) {
    // CHANNEL_EOF is addressed by the recipient's channel number, not the local id.
    val buffer = SSHPacket(Message.CHANNEL_EOF).putUInt32(channel.recipient.toLong())
    write(buffer)
}
