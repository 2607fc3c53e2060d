package com.intellij.ssh.ui

import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.DialogWrapper
import com.intellij.openapi.ui.TestDialogManager
import com.intellij.ssh.SshBundle
import java.awt.BorderLayout
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.JPasswordField

/**
 * The password dialog of one server; it stays open while requests for that server come, each shown in turn by
 * [repaintOnRequest]. OK answers the shown request with the text typed, Cancel with null.
 */
internal class SshLoginDialog(project: Project?, private val userHostPort: UserHostPort, private val onCancel: () -> Unit)
  : DialogWrapper(project, false) {
  private val promptLabel = JLabel()
  private val passwordField = JPasswordField(24)
  private var request: Request? = null

  init {
    title = SshBundle.message("ssh.connection.notification.title", userHostPort.user, "${userHostPort.host}:${userHostPort.port}")
    // Non-modal, so the dialog can stay open while further requests for this server come.
    setModal(false)
    init()
  }

  override fun createCenterPanel(): JComponent = JPanel(BorderLayout(0, 4)).apply {
    add(promptLabel, BorderLayout.NORTH)
    add(passwordField, BorderLayout.CENTER)
  }

  override fun getPreferredFocusedComponent(): JComponent = passwordField

  fun repaintOnRequest(request: Request) {
    this.request = request
    // Requests without a prompt of their own, such as Done, show the general message.
    promptLabel.text = (request as? Request.Password)?.prompt ?: SshBundle.message("ssh.connection.prompt.message")
    // Cleared for each request so an earlier answer is not sent again.
    passwordField.text = ""
    // a test answers as the platform's input dialogs are answered in tests; null is Cancel
    TestDialogManager.getTestInputDialog()?.let { test -> test.show(promptLabel.text, null, null)?.let(::answer) ?: doCancelAction() }
  }

  public override fun doOKAction() {
    answer(String(passwordField.password))
  }

  override fun doCancelAction() {
    // onCancel runs before the answer releases the waiting thread.
    onCancel()
    answer(null)
  }

  private fun answer(value: String?) {
    // With no request shown, this does nothing. The request is cleared first, so a later OK or
    // Cancel cannot write to an answered request.
    val current = request ?: return
    request = null
    current.result.set(value)
    current.latch.countDown()
  }
}
