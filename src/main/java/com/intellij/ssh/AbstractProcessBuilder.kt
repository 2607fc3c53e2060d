package com.intellij.ssh

/**
 * Common settings of the builders that start something on a session.
 */
abstract class AbstractProcessBuilder<T : AbstractProcessBuilder<T>>(val sessionConfig: SessionConfig) {
  var allocatePty: Boolean = false

  /**
   * Returns this as T, so with-methods chain on the subclass type.
   */
  abstract fun getThis(): T

  fun withAllocatePty(value: Boolean): T {
    allocatePty = value
    return getThis()
  }
}
