/*
 * Answers passphrase, Unix password and keyboard-interactive requests from values fixed at
 * construction, without asking anyone. Key passphrases and interactive replies come from the
 * supplied functions, and the Unix password comes from a stored string. The progress indicator is
 * never used.
 */
package com.intellij.ssh.interaction

import com.intellij.openapi.progress.ProgressIndicator
import java.nio.file.Path

class ConstantPasswordProvider @JvmOverloads constructor(
        private val keys: (Path) -> String? = { null },
        private val unix: String? = null,
        private val interactive: (String) -> String? = { null }
) : SshPasswordProvider {
    override fun getKeyPassphrase(privateKeyPath: Path, progressIndicator: ProgressIndicator?): String? {
        return keys(privateKeyPath)
    }

    override fun getUnixPassword(progressIndicator: ProgressIndicator?): String? {
        return unix
    }

    override fun getKeyboardInteractive(
            name: String,
            instruction: String,
            prompt: Array<String>,
            echo: BooleanArray,
            progressIndicator: ProgressIndicator?
    ): Array<String>? {
        // Only answer when every prompt got a non-null reply
        val answers = prompt.mapNotNull { interactive(it) }
        // Example: three prompts where one reply is null give two answers, so the sizes differ and
        // null is returned instead of a shorter array.
        return if (answers.size == prompt.size) answers.toTypedArray() else null
    }
}
