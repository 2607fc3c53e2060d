package com.intellij.ssh.ui

import com.intellij.remote.AuthType
import com.intellij.ssh.SshBundle

/**
 * How an authentication type is shown in the settings: a label and an optional note.
 */
class AuthTypeDescription private constructor(val label: String, val note: String?) {
  companion object {
    /**
     * No else branch: a new AuthType will not compile until it gets a description here.
     */
    operator fun get(authType: AuthType): AuthTypeDescription = when (authType) {
      AuthType.PASSWORD -> AuthTypeDescription(SshBundle.message("ssh.auth.type.password"), null)
      AuthType.KEY_PAIR -> AuthTypeDescription(SshBundle.message("ssh.auth.type.key.pair"), SshBundle.message("ssh.auth.type.key.pair.note"))
      AuthType.OPEN_SSH -> AuthTypeDescription(SshBundle.message("ssh.auth.type.openssh"), null)
    }
  }
}
