package com.intellij.ssh.interaction

import com.intellij.openapi.progress.ProgressIndicator
import java.nio.file.Path

/**
 * The secrets a connection asks for while authenticating; null when there is none to give.
 */
interface SshPasswordProvider {
  /**
   * The key is given by its path. The indicator is null when no task shows progress.
   */
  fun getKeyPassphrase(privateKeyPath: Path, progressIndicator: ProgressIndicator?): String?

  fun getUnixPassword(progressIndicator: ProgressIndicator?): String?

  fun getKeyboardInteractive(name: String, instruction: String, prompt: Array<String>, echo: BooleanArray,
                             progressIndicator: ProgressIndicator?): Array<String>?
}
