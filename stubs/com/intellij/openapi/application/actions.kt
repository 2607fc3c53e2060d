// Stand-in for the IDE platform's Kotlin helpers to run code on the event thread: hands on to Swing.
package com.intellij.openapi.application

import java.awt.EventQueue

fun <T> invokeAndWaitIfNeeded(modalityState: ModalityState? = null, runnable: () -> T): T {
  if (EventQueue.isDispatchThread()) return runnable()
  var result: Result<T>? = null
  EventQueue.invokeAndWait { result = runCatching(runnable) }
  return result!!.getOrThrow()
}

fun invokeLater(modalityState: ModalityState? = null, runnable: () -> Unit) {
  // The modality state is ignored here.
  EventQueue.invokeLater(runnable)
}
