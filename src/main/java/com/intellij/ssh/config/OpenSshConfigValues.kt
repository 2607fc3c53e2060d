package com.intellij.ssh.config

/**
 * A `ProxyJump` hop: `[user@]host[:port]`, and the hops after it as given.
 */
data class ProxyJumpOptions(val user: String?, val host: String, val port: Int?, val extra: String?)

/**
 * A `LocalForward`/`RemoteForward` value: `[bind_address:]port host:hostport`.
 */
data class OpenSshConfigForwardInfo(val localHost: String, val localPort: Int, val remoteHost: String, val remotePort: Int)

/**
 * Carries the underlying cause of a failed tilde expansion.
 */
class TildeExpandFilenameException(message: String, cause: Throwable) : Exception(message, cause)
