package com.intellij.ssh

import com.intellij.credentialStore.CredentialAttributes
import com.intellij.credentialStore.Credentials
import com.intellij.credentialStore.RememberCheckBoxState
import com.intellij.ide.passwordSafe.PasswordSafe
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.ui.DialogWrapper
import com.intellij.openapi.util.Ref
import com.intellij.remote.RemoteCredentials
import com.intellij.ssh.config.unified.SshConfig
import com.intellij.ui.AppIcon
import com.intellij.ui.components.dialog
import com.intellij.ui.dsl.builder.AlignX
import com.intellij.ui.dsl.builder.panel
import javax.swing.JPasswordField

class DialogSshSudoPasswordStringProvider @JvmOverloads constructor(private val sshPath: String, val modalityState: ModalityState = ModalityState.defaultModalityState())
  : PasswordStringProvider {
  @JvmOverloads
  constructor(remoteCredentials: RemoteCredentials, modalityState: ModalityState = ModalityState.defaultModalityState())
    : this(remoteCredentials.host, remoteCredentials.port, remoteCredentials.userName.toString(), modalityState)

  @JvmOverloads
  constructor(sshConfig: SshConfig, modalityState: ModalityState = ModalityState.defaultModalityState())
    : this(sshConfig.host, sshConfig.port, sshConfig.username, modalityState)

  private constructor(host: String, port: Int, username: String, modalityState: ModalityState) : this(
    "ssh://${username}@${host.takeIf { port == 22 } ?: "$host:$port"}",
    modalityState)

  /**
   * Reading, writing and clearing all use this name as the only key, so providers built for the
   * same sshPath see the same stored password.
   */
  private val serviceName = "IDEA sudo for $sshPath"

  override fun provide(tellThatPreviousPasswordWasWrong: Boolean): String? {
    val passwordString = PasswordSafe.getInstance().get(CredentialAttributes(serviceName))?.passwordAsString
    if (!passwordString.isNullOrEmpty()) return passwordString
    // If the dialog is cancelled, askPassword returns null and provide returns null without
    // storing anything.
    return askPassword(tellThatPreviousPasswordWasWrong)?.run {
      val credentials = Credentials(serviceName, password)
      // When remember is unchecked, the entry is marked memory-only, so later calls can still read
      // it without it being persisted.
      PasswordSafe.getInstance().set(
        CredentialAttributes(serviceName).copy(isPasswordMemoryOnly = !remember),
        credentials
      )
      credentials.password.toString()
    }
  }

  override fun previousPasswordWasWrong() {
    // Setting null removes the entry, so the next provide finds nothing and shows the dialog.
    PasswordSafe.getInstance().set(CredentialAttributes(serviceName), null)
  }

  private data class PasswordDialogResult(val password: CharArray, val remember: Boolean)

  private fun askPassword(tryAgainMessage: Boolean): PasswordDialogResult? {
    val result = Ref.create<PasswordDialogResult?>()
    /**
     * invokeAndWait runs the dialog on the UI thread under the given modality state and blocks
     * until it closes. The Ref carries the result back to this thread.
     */
    ApplicationManager.getApplication().invokeAndWait({ showPasswordDialog(result, tryAgainMessage) }, modalityState)
    return result.get()
  }

  private fun showPasswordDialog(result: Ref<PasswordDialogResult?>, tryAgainMessage: Boolean) {
    lateinit var passwordField: JPasswordField
    lateinit var dialog: DialogWrapper

    // Runs on every edit, so OK is enabled only while the field holds at least one character.
    fun updateOkButtonState() {
      dialog.isOKActionEnabled = passwordField.password.isNotEmpty()
    }

    val rememberCheckBox = RememberCheckBoxState.createCheckBox(SshBundle.message("password.dialog.remember.tooltip"))
    val dialogPanel = panel {
      if (tryAgainMessage) {
        row {
          label(SshBundle.message("sudo.prompt.try_again"))
        }
      }
      row(SshBundle.message("sudo.prompt.password")) {
        passwordField = passwordField().align(AlignX.FILL).focused().onChanged { updateOkButtonState() }.component
      }
      row {
        cell(rememberCheckBox)
      }
    }

    AppIcon.getInstance().requestAttention(null, true)
    val title = SshBundle.message("sudo.dialog.title.password_for", sshPath)
    // OK stays disabled until a password is typed
    dialog = (dialog(title, dialogPanel, okActionEnabled = false, project = null))
    if (dialog.showAndGet()) {
      RememberCheckBoxState.update(rememberCheckBox)
      // The password is kept as the field's char array.
      result.set(PasswordDialogResult(passwordField.password, rememberCheckBox.isSelected))
    } else {
      result.set(null)
    }
  }
}
