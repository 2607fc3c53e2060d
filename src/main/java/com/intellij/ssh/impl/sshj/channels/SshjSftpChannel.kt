package com.intellij.ssh.impl.sshj.channels

import com.intellij.ssh.channels.SftpChannel
import net.schmizz.sshj.sftp.FileAttributes

internal fun FileAttributes.toAttrs(): SftpChannel.Attrs {
  // Only the permission bits of the mode are kept, as the mask value.
  return SftpChannel.Attrs(mode.mask, size, uid, gid, atime, mtime)
}
