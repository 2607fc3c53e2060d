package com.intellij.ssh.impl.sshj

import java.text.DecimalFormat

internal val measureCallDecimalFormat = DecimalFormat("#.00")
/**
 * Inline so the block may return non-locally; timing and name formatting only happen when debug
 * logging is on.
 */
internal inline fun <T> measureCall(name: () -> String, block: () -> T): T {
    if (!SSHJ_LOG.isDebugEnabled) {
        return block()
    }
    val startTime = System.nanoTime()
    var result = "ok"
    return try {
        block()
    } catch (e: Throwable) {
        result = "exception"
        throw e
    } finally {
        val endTime = System.nanoTime()
        // Nanoseconds divided by 1e6 give milliseconds, e.g. 1234567 ns prints as "1.23 ms".
        SSHJ_LOG.debug("Called ${name()} in ${measureCallDecimalFormat.format(((endTime - startTime) / 1e6))} ms ($result)")
    }
}
