/*
 * Puts an env invocation in front of a shell command so that it sets the command line's
 * environment variables. Each non-null variable becomes a double-quoted, escaped "KEY"="VALUE"
 * pair. When the parent environment is not passed, env -i drops inherited variables.
 */
@file:JvmName("CommandLineUtil")

package com.intellij.ssh.process

import com.intellij.execution.configurations.GeneralCommandLine

fun addEnvCommand(commandLine: GeneralCommandLine, command: String): String {
  var result = command
  val env = StringBuilder()
  for (e in commandLine.environment.entries) {
    if (env.isNotEmpty()) env.append(" ")
    val value = e.value ?: continue
    val key = e.key
    val escapedKey = escapeShellValue(key)
    var escapedValue = escapeShellValue(value)
    // The PATH match ignores case. The unescaped $ in :$PATH still expands inside the double
    // quotes, so the inherited PATH is extended, not replaced.
    if (commandLine.isPassParentEnvironment && "PATH".equals(escapedKey, true)) {
      escapedValue += ":\$PATH"
    }
    env.append("\"")
      .append(escapedKey)
      .append("\"")
      .append("=")
      .append("\"")
      .append(escapedValue)
      .append("\"")
  }

  // An empty environment returns the command unchanged.
  if (env.isNotEmpty()) {
    var envCmd = "env "
    if (!commandLine.isPassParentEnvironment) envCmd += "-i "
    // Example: {A=1} without the parent environment and the command ls gives env -i "A"="1" ls.
    result = envCmd + env + " " + result
  }
  return result
}

// Escapes characters that stay special inside a double-quoted shell string
private fun escapeShellValue(value: String) =
  value.replace("\\", "\\\\").replace("\"", "\\\"").replace("$", "\\$").replace("`", "\\`")
