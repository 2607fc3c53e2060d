package com.intellij.ssh.ui

import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.progress.ProgressIndicator
import com.intellij.openapi.project.Project
import com.intellij.ssh.AuthFailSshTransportException
import com.intellij.ssh.SshBundle
import com.intellij.ssh.SshSession
import com.intellij.ssh.interaction.SshPasswordProvider
import com.intellij.util.messages.Topic
import java.nio.file.Path
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

internal val LOG = Logger.getInstance("#com.intellij.ssh.ui")

data class UserHostPort(val user: String, val host: String, val port: Int) {
  // For example, UserHostPort("u", "h", 22) prints as "u@h:22".
  override fun toString(): String = "$user@$host:$port"
}

/**
 * A question to the user about one server; answered by setting [result] and counting down [latch]. [Done] marks that
 * the server needs no more answers.
 */
sealed class Request(val userHostPort: UserHostPort) {
  /**
   * The result is set before the latch counts down, so a thread that passes await reads the
   * answer.
   */
  val result = AtomicReference<String?>()
  val latch = CountDownLatch(1)
  /**
   * Only Password requests carry an indicator; Done and others give null.
   */
  open val progressIndicator: ProgressIndicator? get() = null

  class Password(userHostPort: UserHostPort, val prompt: String, override val progressIndicator: ProgressIndicator?) : Request(userHostPort) {
    override fun toString(): String = "Password($userHostPort, $prompt)"
  }

  class Done(userHostPort: UserHostPort) : Request(userHostPort) {
    override fun toString(): String = "Done($userHostPort)"
  }
}

/**
 * Asks the user for a password: the text typed, null for none.
 */
interface SshPasswordPrompt {
  /**
   * Returns null when the user gives no answer.
   */
  @Throws(AuthFailSshTransportException::class)
  fun handleRequest(project: Project?, request: Request): String?
}

/**
 * Gives what [given] gives; where that is nothing, asks the application's [SshPasswordPrompt] for the user, host and port
 * of [server]. A cancelled prompt throws its [AuthFailSshTransportException].
 */
class PromptingPasswordProvider(private val given: SshPasswordProvider, private val server: UserHostPort, private val project: Project?)
  : SshPasswordProvider {
  /**
   * The given provider's answer wins; the user is asked only when it gives null.
   */
  override fun getKeyPassphrase(privateKeyPath: Path, progressIndicator: ProgressIndicator?): String? =
    given.getKeyPassphrase(privateKeyPath, progressIndicator)
    ?: ask(SshBundle.message("credentials.provided.private.key.requires.a.passphrase"), progressIndicator)

  override fun getUnixPassword(progressIndicator: ProgressIndicator?): String? =
    given.getUnixPassword(progressIndicator) ?: ask(SshBundle.message("ssh.connection.prompt.message"), progressIndicator)

  override fun getKeyboardInteractive(name: String, instruction: String, prompt: Array<String>, echo: BooleanArray,
                                      progressIndicator: ProgressIndicator?): Array<String>? =
    given.getKeyboardInteractive(name, instruction, prompt, echo, progressIndicator)
    ?: prompt.map { ask(it, progressIndicator) ?: return null }.toTypedArray()

  private fun ask(prompt: String, progressIndicator: ProgressIndicator?): String? =
    service<SshPasswordPrompt>().handleRequest(project, Request.Password(server, prompt, progressIndicator))
}

/**
 * Told when authentication with a server ended, and when a session was made.
 */
interface SshConnectionStateListener {
  fun authenticationFinished(user: String, host: String, port: Int)

  fun connectionCreated(session: SshSession)

  companion object {
    @JvmField
    val AUTH_TOPIC: Topic<SshConnectionStateListener> = Topic(SshConnectionStateListener::class.java)
  }
}

/**
 * What the host offers the password prompt: this one shows no balloons (the prompt opens its dialog at once) and lets
 * the user stop the questions about a server until restart.
 */
open class SshUiExtensions {
  open fun doesSupportShowingBalloons(): Boolean = false

  open fun allowIgnoreLoginUntilRestart(): Boolean = true
}
