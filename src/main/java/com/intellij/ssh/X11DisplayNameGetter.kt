/*
 * Supplies the X11 display name as an application service. A non-empty value set through
 * setDisplay wins. Otherwise DISPLAY is read from the environment on every access.
 */
package com.intellij.ssh

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.ssh.impl.sshj.SSHJ_LOG
import org.jetbrains.annotations.TestOnly

@Service
class X11DisplayNameGetter {
  private var _display: String = ""
  val display: String
    get() {
      return _display.takeIf { it.isNotEmpty() } ?: readDisplayFromEnv()
    }

  @TestOnly
  fun setDisplay(value: String) {
    verifyDisplay(value)
    _display = value
  }

  private fun readDisplayFromEnv(): String {
    val display = System.getenv("DISPLAY") ?: ""
    try {
      verifyDisplay(display)
    }
    catch (e: IllegalArgumentException) {
      // A DISPLAY value that fails verification is logged and treated as empty.
      SSHJ_LOG.info(e)
      return ""
    }
    return display
  }

  companion object {
    @JvmStatic
    val instance: X11DisplayNameGetter
      get() = service()
  }
}
