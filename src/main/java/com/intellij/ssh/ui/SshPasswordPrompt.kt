package com.intellij.ssh.ui

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.progress.ProgressIndicator
import com.intellij.openapi.project.Project
import com.intellij.ssh.AuthFailSshTransportException
import com.intellij.ssh.SshSession
import com.intellij.util.messages.Topic
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

internal val LOG = Logger.getInstance("#com.intellij.ssh.ui")

data class UserHostPort(val user: String, val host: String, val port: Int) {
  override fun toString(): String = "$user@$host:$port"
}

/**
 * A question to the user about one server; answered by setting [result] and counting down [latch]. [Done] marks that
 * the server needs no more answers.
 */
sealed class Request(val userHostPort: UserHostPort) {
  val result = AtomicReference<String?>()
  val latch = CountDownLatch(1)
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
  @Throws(AuthFailSshTransportException::class)
  fun handleRequest(project: Project?, request: Request): String?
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
