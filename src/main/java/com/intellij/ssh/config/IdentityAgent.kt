package com.intellij.ssh.config

/**
 * Parsed IdentityAgent value from config: a leading `$` names an environment variable,
 * `none` (in any case) disables the agent, `SSH_AUTH_SOCK` names that environment variable,
 * anything else is taken as a path.
 */
typealias Agent = Pair<IdentityAgent.Type, String>

data class IdentityAgent(
  val type: Type,
  val argument: String
) {

  constructor(command: String) : this(parse(command).first, parse(command).second)

  enum class Type {
    NONE,
    PATH,
    ENVIRONMENT_VARIABLE
  }

  private companion object {
    @JvmStatic
    private fun parse(command: String): Agent {
      return when {
        command.startsWith("$") -> Agent(Type.ENVIRONMENT_VARIABLE, command.removePrefix("$"))
        command.lowercase() == "none" -> Agent(Type.NONE, "")
        command == "SSH_AUTH_SOCK" -> Agent(Type.ENVIRONMENT_VARIABLE, command)
        else -> Agent(Type.PATH, command)
      }
    }
  }
}
