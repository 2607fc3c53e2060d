package com.intellij.ssh.ui

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.service
import com.intellij.util.messages.Topic

/**
 * Tells the SSH part of the services view, through the application's message bus, that sessions or their forwards
 * changed and it is to be built again.
 */
class SshUiService {
  fun interface Listener {
    fun sshServiceViewReset()
  }

  fun sshServiceViewResetEvent() {
    // syncPublisher calls every listener on this thread before returning.
    ApplicationManager.getApplication().messageBus.syncPublisher(SERVICE_VIEW_RESET).sshServiceViewReset()
  }

  companion object {
    @JvmField
    val SERVICE_VIEW_RESET: Topic<Listener> = Topic(Listener::class.java)

    @JvmStatic
    fun getInstance(): SshUiService = service()
  }
}
