/*
 * Holds the host-key checking policy types and the callbacks that decide whether to accept an
 * unknown or changed server key. The decline, trust and revocation callbacks return false without
 * looking at their arguments. The confirm callbacks ask the user through a blocking OK/Cancel
 * dialog on the UI thread. An extension maps a strict-checking enum constant to its lowercase
 * option text.
 */
package com.intellij.ssh

import com.intellij.CommonBundle
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.invokeAndWaitIfNeeded
import com.intellij.openapi.ui.messages.MessagesService
import com.intellij.openapi.util.NlsSafe
import com.intellij.remote.SshConnectionConfigPatch
import com.intellij.util.ui.UIUtil
import org.jetbrains.annotations.ApiStatus
import org.jetbrains.annotations.Nls
import java.util.Locale

/**
 * How a connection checks the server's host key.
 */
sealed class SshHostKeyVerifier

/**
 * Accepts every host key without looking at it.
 */
object PromiscuousSshHostKeyVerifier : SshHostKeyVerifier() {
  override fun toString(): String = "Promiscuous host key verifier"
}

/**
 * The callbacks used when dialogs are not allowed: a changed or unknown key is refused.
 */
internal fun declineChangedHostKey(hostName: String, keyType: String, fingerprintSha256Base64: String, currentHostsFile: String): Boolean = false

internal fun declineUnknownHostKey(hostName: String, keyType: String, fingerprintSha256Base64: String, currentHostsFile: String): Boolean = false

/**
 * Returns false for any input, so this check never marks a key as trusted.
 */
internal fun isHostKeyTrusted(
  hostName: String,
  keyType: String,
  fingerprintSha256Base64: String,
  knownHostsPath: String,
): Boolean = false

internal fun isHostKeyRevoked(
  hostName: String,
  keyType: String,
  fingerprintSha256Base64: String,
  knownHostsPath: String,
): Boolean = false

internal fun confirmUnknownHostKey(
  hostName: String,
  keyType: String,
  fingerprintSha256Base64: String,
  currentHostsFile: String,
): Boolean {
  // A missing application makes the left side null, and null == false is false, so the check
  // throws both in unit-test mode and when no application exists.
  check(ApplicationManager.getApplication()?.isUnitTestMode == false) {
    "Should not be called. hostName = $hostName, keyType = $keyType, fingerprint = $fingerprintSha256Base64, path = $currentHostsFile"
  }

  // Runs the dialog on the UI thread and blocks the caller until the user answers.
  // ModalityState.any() lets it appear even while another modal dialog is open.
  return invokeAndWaitIfNeeded(ModalityState.any()) {
    showUnknownHostKeyDialog(hostName, keyType, fingerprintSha256Base64)
  }
}

internal fun confirmHostKeyChanged(
  hostName: String,
  keyType: String,
  fingerprintSha256Base64: String,
  currentHostsFile: String,
): Boolean {
  check(ApplicationManager.getApplication()?.isUnitTestMode == false) {
    "Should not be called. hostName = $hostName, keyType = $keyType, fingerprint = $fingerprintSha256Base64, path = $currentHostsFile"
  }

  return invokeAndWaitIfNeeded(ModalityState.any()) {
    // Unlike the unknown-key dialog, this message shows the hosts file path but not the host name.
    showHostKeyChangedDialog(keyType, fingerprintSha256Base64, currentHostsFile)
  }
}

private fun showYesNoDialog(message: @Nls String): Boolean {
  // Option index 0 is OK, so only that choice yields true. Cancel or any other result yields
  // false.
  return MessagesService.getInstance().showMessageDialog(
    /* project = */ null,
    /* defaultOption = */ null,
    /* message = */ message,
    /* title = */ SshBundle.message("ssh.connection.dialog.title"),
    /* options = */ arrayOf(CommonBundle.getOkButtonText(), CommonBundle.getCancelButtonText()),
    /* defaultOptionIndex = */ 0,
    /* focusedOptionIndex = */ -1,
    /* icon = */ UIUtil.getQuestionIcon(),
    /* doNotAsk = */ null,
    /* windowIsFocusable = */ false,
    /* handler = */ null,
  ) == 0
}

@get:ApiStatus.Experimental
val SshConnectionConfigPatch.HostKeyVerifier.StrictHostKeyChecking.openSshConfigOption: String
  /**
   * Lowercases the constant's name with the default locale, so a constant named ABC gives "abc".
   */
  @NlsSafe get() = name.lowercase(Locale.getDefault())

private fun showHostKeyChangedDialog(
  keyType: String,
  fingerprintSha256Base64: String,
  currentHostsFile: String,
): Boolean {
  return showYesNoDialog(
    SshBundle.message(
      "ssh.host.key.verifier.host.key.changed.dialog.message",
      keyType,
      fingerprintSha256Base64.trim(),
      currentHostsFile,
    )
  )
}

private fun showUnknownHostKeyDialog(
  hostName: String,
  keyType: String,
  fingerprintSha256Base64: String,
): Boolean {
  return showYesNoDialog(
    SshBundle.message(
      "ssh.host.key.verifier.host.key.unknown.dialog.message",
      hostName,
      keyType,
      fingerprintSha256Base64.trim(),
    )
  )
}
