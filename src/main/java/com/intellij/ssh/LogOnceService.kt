package com.intellij.ssh

import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import java.util.concurrent.ConcurrentHashMap

/**
 * Logs each distinct error once per process, so a fault hit on every call does not flood the log.
 */
class LogOnceService {
  private val logged = ConcurrentHashMap.newKeySet<String>()

  fun error(logger: Logger, t: Throwable) {
    // Keyed by toString, which is the class name and message, so two throwables alike in those
    // count as one whatever their stacks.
    if (logged.add(t.toString())) {
      logger.error(t)
    }
  }

  companion object {
    @JvmStatic
    fun getInstance(): LogOnceService = service()
  }
}
