/*
 * Serializes SSH password requests from background threads so that only one host is prompted at a
 * time. handleRequest queues each request per user/host/port on the event dispatch thread. It then
 * either opens a login dialog at once, when balloons are unsupported or the IDE is modal, or posts
 * a balloon whose action opens it, and it blocks the caller on the request's latch. The queue map
 * and the current-prompt fields are read and written only on the event dispatch thread, where
 * showNextRequest and updateDialog move from one host's queue to the next. Message bus events end
 * a host's turn with a Done marker or, under modality, pull a queued request into a dialog.
 */
package com.intellij.ssh.ui

import com.intellij.concurrency.ConcurrentCollectionFactory
import com.intellij.notification.Notification
import com.intellij.notification.NotificationAction
import com.intellij.notification.NotificationGroupManager
import com.intellij.notification.NotificationType
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.invokeAndWaitIfNeeded
import com.intellij.openapi.application.invokeLater
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.DialogWrapper
import com.intellij.openapi.wm.IdeFocusManager
import com.intellij.ssh.AuthFailSshTransportException
import com.intellij.ssh.SshBundle
import com.intellij.ssh.SshConnectionService
import com.intellij.ssh.SshSession
import com.intellij.util.concurrency.ThreadingAssertions
import java.util.ArrayDeque
import java.util.Deque
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import javax.swing.SwingUtilities

internal class UISshPasswordPrompt : SshPasswordPrompt {
  /**
   * Pending requests keyed by connection; insertion order decides which host is prompted next. The
   * map is not thread-safe, so it is used only inside EDT callbacks or EDT-asserting methods.
   */
  private val requests = LinkedHashMap<UserHostPort, Deque<Request>>()
  /**
   * Concurrent because handleRequest reads it on the caller's thread while notification and dialog
   * callbacks add to it.
   */
  private val ignoredConnections = ConcurrentCollectionFactory.createConcurrentSet<UserHostPort>()

  /**
   * Host whose queue owns the open prompt; null lets showNextRequest pick any non-empty queue.
   */
  @Volatile
  private var currentUserHostPort: UserHostPort? = null

  @Volatile
  private var currentDialog: SshLoginDialog? = null

  init {
    val application = ApplicationManager.getApplication()
    val messageBusConnection = application.messageBus.connect()
    messageBusConnection.subscribe(
      SshConnectionStateListener.AUTH_TOPIC,
      object : SshConnectionStateListener {
        override fun authenticationFinished(user: String, host: String, port: Int) {
          // Posting to the EDT keeps queue access single-threaded. Appending Done behind any
          // requests already queued means those are shown before the dialog closes.
          invokeLater(ModalityState.any()) {
            val userHostPort = UserHostPort(user, host, port)
            val queue = requests[userHostPort]
            // No queue means nothing was ever prompted for this connection, so there is nothing to
            // close.
            if (queue != null) {
              queue.add(Request.Done(userHostPort))
              showNextRequest()
            }
          }
        }

        override fun connectionCreated(session: SshSession) {
        }
      }
    )
    messageBusConnection.subscribe(
      SshConnectionService.TOPIC,
      object : SshConnectionService.Listener {
        override fun sessionOrChannelRequested(userName: String, host: String, port: Int) {
          invokeLater(ModalityState.any()) {
            val userHostPort = UserHostPort(userName, host, port)
            // Acts only when no prompt is active; otherwise the active host keeps the UI until its
            // Done arrives.
            if (currentDialog == null && currentUserHostPort == null) {
              // No dialog is opened. Proceed only while the IDE is in a modal state.
              if (!isModalBlocking()) return@invokeLater

              // Takes the head of this connection's queue, if there is one, and makes it the
              // active prompt.
              requests[userHostPort]
                ?.poll()
                ?.let {
                  currentUserHostPort = userHostPort
                  showPrompt(it)
                }
            }
          }
        }
      }
    )
  }

  /**
   * Checks if the IDE is under a modal dialog state.
   */
  private fun isModalBlocking(): Boolean = invokeAndWaitIfNeeded(ModalityState.any()) {
    // Any open modal dialog makes the current state differ from nonModal.
    ModalityState.current() != ModalityState.nonModal()
  }

  private val isBalloonSupported: Boolean get() = service<SshUiExtensions>().doesSupportShowingBalloons()

  private fun showBalloon(request: Request, onEnterPassword: () -> Unit) {
    val notificationGroup = NotificationGroupManager.getInstance().getNotificationGroup("SSH Connections")
    val notification = Notification(
      notificationGroup.displayId,
      SshBundle.message("ssh.connection.notification.title", request.userHostPort.user, "${request.userHostPort.host}:${request.userHostPort.port}"),
      SshBundle.message("ssh.connection.prompt.message"),
      NotificationType.WARNING,
    )
      .setCollapseDirection(Notification.CollapseActionsDirection.KEEP_LEFTMOST)
      .setDropDownText(SshBundle.message("ssh.connection.notification.more.actions"))
      .addAction(NotificationAction.createSimpleExpiring(SshBundle.message("ssh.connection.notification.enter.password")) { onEnterPassword() })
      .also {
        // This action answers with null, which handleRequest turns into a cancellation, and makes
        // later requests for this connection fail without a prompt.
        if (service<SshUiExtensions>().allowIgnoreLoginUntilRestart()) {
          it.addAction(NotificationAction.createSimpleExpiring(SshBundle.message("ssh.connection.ignore.until.restart")) {
            ignoreUntilRestart(request.userHostPort)
            request.result.set(null)
            request.latch.countDown()
          })
        }
      }
      .addAction(NotificationAction.createSimple(SshBundle.message("ssh.connection.notification.manage.ssh.configurations")) {
        manageSshConfiguration()
      })
    LOG.debug("Showing password prompt balloon for $request")
    invokeLater {
      notification.notify(null)
    }
  }

  override fun handleRequest(project: Project?, request: Request): String? {
    // Checked before queuing, so an ignored connection fails at once without any UI.
    if (request.userHostPort in ignoredConnections) {
      LOG.info("Ignoring $request which credentials were marked as ignored until restart")
      throw AuthFailSshTransportException("Still ignoring ${request.userHostPort} until IDE restart")
    }

    // Computed on the caller's thread before queuing. Without balloon support, the dialog path is
    // always taken.
    val modalBlocking = !isBalloonSupported || isModalBlocking()
    // enqueue request
    invokeLater(ModalityState.any()) {
      requests.computeIfAbsent(request.userHostPort) { ArrayDeque() }.add(request)
      if (modalBlocking) {
        showNextRequest()
      }
      else {
        showBalloon(request, ::showNextRequest)
      }
    }

    // wait for a queue to process this request
    while (!request.latch.await(500L, TimeUnit.MILLISECONDS)) {
      request.progressIndicator?.checkCanceled()
    }

    when(val result = request.result.get()) {
      // no result: the request is cancelled
      null -> {
        // Closes the dialog on the EDT and drops this connection's queue, so another host can be
        // prompted.
        finishRequest(request)
        LOG.info("Password request is cancelled: $request")
        throw AuthFailSshTransportException("Cancelled by user")
      }
      // got an empty password. Pretend like we don't have a password.
      "" -> {
        LOG.info("Password request is skipped: $request")
        return null
      }
      // use a password from user
      else -> {
        LOG.debug("Provided a password: $request")
        return result
      }
    }
  }


  private fun ignoreUntilRestart(userHostPort: UserHostPort) {
    LOG.info("$userHostPort is marked as ignored until restart. Will not ask any password for the server anymore.")
    ignoredConnections += userHostPort
  }

  private fun showPrompt(request: Request) {
    ThreadingAssertions.assertEventDispatchThread()

    LOG.debug("Showing password prompt dialog for $request")

    val userHostPort = request.userHostPort
    currentDialog = SshLoginDialog(
      project = null,
      userHostPort = userHostPort,
      onCancel = { ignoreUntilRestart(userHostPort) },
    )
      .apply {
        repaintOnRequest(request)
        show()
        preferredFocusedComponent?.let {
          IdeFocusManager.getGlobalInstance().requestFocus(it, true)
        }
      }
  }

  private fun finishRequest(request: Request) {
    SwingUtilities.invokeLater {
      updateDialog(Request.Done(request.userHostPort))
    }
  }

  private fun showNextRequest() {
    ThreadingAssertions.assertEventDispatchThread()
    val userHostPort = currentUserHostPort

    // With no active host, the first non-empty queue in insertion order wins. If A's request was
    // queued before B's, A is prompted and B waits for A's Done.
    if (userHostPort == null) {
      requests
        .entries
        .firstOrNull { it.value.isNotEmpty() }
        ?.let { (key, value) ->
          value.poll().also {
            currentUserHostPort = key
            showPrompt(it)
          }
        }
    }
    else {
      // With an active host, only its own queue is consulted. The next item either repaints the
      // dialog or, when it is Done, ends the turn.
      requests[userHostPort]
        ?.poll()
        ?.let {
          updateDialog(it)
        }
    }
  }

  private fun updateDialog(request: Request) {
    ThreadingAssertions.assertEventDispatchThread()
    when (request) {
      is Request.Done -> {
        // Done clears all state for the connection before recursing, so showNextRequest sees no
        // active host and moves on to another queue.
        currentDialog?.close(DialogWrapper.OK_EXIT_CODE)
        currentDialog = null
        requests.remove(request.userHostPort)
        currentUserHostPort = null
        showNextRequest()
      }
      else -> {
        // A further request for the same connection reuses the open dialog instead of opening a
        // new one.
        currentDialog?.repaintOnRequest(request)
      }
    }
  }
}
