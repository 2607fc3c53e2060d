/*
 * Formats user-facing SSH texts: the bundle loads once on first use, and each key's pattern
 * receives its parameters through MessageFormat.
 */
package com.intellij.ssh

import org.jetbrains.annotations.Nls
import org.jetbrains.annotations.PropertyKey
import java.text.MessageFormat
import java.util.ResourceBundle
import java.util.function.Supplier

private const val BUNDLE = "messages.SshBundle"

/**
 * The SSH texts shown to the user, from `messages/SshBundle.properties`.
 */
object SshBundle {
  private val bundle by lazy { ResourceBundle.getBundle(BUNDLE) }

  @JvmStatic
  @Nls
  fun message(@PropertyKey(resourceBundle = BUNDLE) key: String, vararg params: Any?): String =
    MessageFormat.format(bundle.getString(key), *params)

  /**
   * Nothing is looked up until the supplier is called, so a missing key fails then, and each call
   * formats anew.
   */
  @JvmStatic
  fun messagePointer(@PropertyKey(resourceBundle = BUNDLE) key: String, vararg params: Any?): Supplier<@Nls String> =
    Supplier { message(key, *params) }
}
