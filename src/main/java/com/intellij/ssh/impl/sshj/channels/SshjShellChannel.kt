/*
 * Opens an interactive shell on a new sshj session: requests a pseudo-terminal of the configured
 * type, starts the shell and wraps it in SshjSshChannel. I/O errors while opening become
 * SshException.
 */
package com.intellij.ssh.impl.sshj.channels

import com.intellij.ssh.ShellChannelConfig
import com.intellij.ssh.SshException
import com.intellij.ssh.channels.ShellChannel
import com.intellij.ssh.impl.sshj.SshjSshConnection
import net.schmizz.sshj.connection.channel.direct.Session
import java.io.IOException

/**
 * A login shell on an sshj session channel with a pseudo-terminal.
 */
internal class SshjShellChannel private constructor(connection: SshjSshConnection, shell: Session.Shell) :
  SshjSshChannel(connection, shell), ShellChannel {
  companion object {
    @Throws(SshException::class)
    fun open(connection: SshjSshConnection, config: ShellChannelConfig): ShellChannel =
      try {
        val session = connection.sshjBackend.startSession()
        // The terminal starts at 80 columns by 24 rows, with zero pixel size and no terminal
        // modes.
        session.allocatePTY(config.terminalType, 80, 24, 0, 0, emptyMap())
        SshjShellChannel(connection, session.startShell())
      }
      catch (e: IOException) {
        throw SshException(e)
      }
  }
}
