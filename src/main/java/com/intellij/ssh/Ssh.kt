/*
 * Provides shared SSH helpers: a flag for unescaped command-line arguments, IPv6 host wrapping,
 * the user's .ssh directory, private key analysis and a wrapper for blocking SSH calls. Both key
 * checks go through analyzeKeyPair, which dispatches on the backend library and turns an
 * IOException into InvalidKeyPair. Two mutable top-level values, the IPv6 preference and the .ssh
 * directory override, can be replaced by test-only setters.
 */
@file:JvmName("Ssh")

package com.intellij.ssh

import com.intellij.execution.configurations.GeneralCommandLine
import com.intellij.execution.process.ProcessIOExecutorService
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.progress.impl.CoreProgressManager
import com.intellij.openapi.progress.util.ProgressIndicatorUtils
import com.intellij.openapi.util.Key
import com.intellij.openapi.util.NlsContexts
import com.intellij.openapi.util.ThrowableComputable
import com.intellij.openapi.util.text.StringUtil
import com.intellij.ssh.impl.sshj.analyzeKeyPairSshj
import com.intellij.util.SystemProperties
import com.intellij.util.concurrency.annotations.RequiresBackgroundThread
import org.jetbrains.annotations.TestOnly
import java.io.File
import java.io.IOException
import java.nio.file.Path
import java.nio.file.Paths
import java.util.concurrent.Callable

/**
 * Marks a command line whose arguments must be passed without escaping.
 */
val DO_NOT_ESCAPE_CMD_ARGS: Key<Boolean> = Key.create("GeneralCommandLine.do.not.escape.args")

/**
 * Read from the system property when the file is initialized, defaulting to false.
 */
private var PREFER_IPV6_STACK = System.getProperty("java.net.preferIPv6Stack", "false").toBoolean()

private var overriddenHomeSshDirectory: Path? = null

val SSH_LOG: Logger = Logger.getInstance("com.intellij.ssh.Ssh")

fun GeneralCommandLine.doNotEscapeArgs() = putUserData(DO_NOT_ESCAPE_CMD_ARGS, true)

private fun connectSession(config: SessionConfig): SshSession = service<SshConnectionService>().connect(config)

internal fun canAuthenticate(config: SessionConfig, addToPool: Boolean): Boolean =
  service<SshConnectionService>().checkCanAuthenticate(config, addToPool)

/**
 * Wraps IPv6 address in []. Affected only if system property java.net.preferIPv6Stack is set to true.
 * @param host IPv6 address
 * @return wrapped address using []
 */
fun wrapIPv6Address(host: String): String = if (PREFER_IPV6_STACK && host.contains(":") && !host.startsWith("[")) "[$host]" else host

@TestOnly
fun setPreferIPv6Stack(value: Boolean) { PREFER_IPV6_STACK = value }

fun getHomeSshDirectory(): Path = overriddenHomeSshDirectory ?: Paths.get(SystemProperties.getUserHome(), ".ssh")

@TestOnly
fun overrideHomeSshDirectory(path: Path?) {
  overriddenHomeSshDirectory = path
}

fun analyzeKeyPair(privateKeyFile: File, sshBackendLibrary: SshBackendLibrary): AnalyzeKeyPairResult {
  return try {
    when (sshBackendLibrary) {
      SshBackendLibrary.SSHJ -> analyzeKeyPairSshj(privateKeyFile)
    }
  }
  catch (e: IOException) {
    // A missing or blank message becomes null; for example, "  " trims to empty and yields
    // InvalidKeyPair(null).
    InvalidKeyPair(e.message?.trim()?.takeIf { it.isNotEmpty() })
  }
}

@RequiresBackgroundThread
fun isPassphraseMayBeRequired(privateKeyPath: String, sshBackendLibrary: SshBackendLibrary): Boolean {
  // A blank path means no key is configured, so no passphrase is needed and no file is read.
  if (StringUtil.isEmptyOrSpaces(privateKeyPath)) {
    return false
  }

  val keyPair = analyzeKeyPair(File(privateKeyPath), sshBackendLibrary)
  // Invalid keys report false, as do unencrypted ones.
  return keyPair is ValidKeyPair && keyPair.encrypted
}

fun isPrivateKeyNotEncrypted(privateKeyPath: String, sshBackendLibrary: SshBackendLibrary): Boolean {
  // A blank path is not special-cased here, unlike in isPassphraseMayBeRequired.
  val keyPair = analyzeKeyPair(File(privateKeyPath), sshBackendLibrary)
  return keyPair is ValidKeyPair && !keyPair.encrypted
}

fun <T> wrapBlockingSshCall(
  @NlsContexts.ProgressTitle title: String = SshBundle.message("ssh.connection.progress.title"),
  canBeCancelled: Boolean = true,
  handler: () -> T
): T {
  val app = ApplicationManager.getApplication()
  // Without an application, or in headless mode, the handler runs directly on the caller's thread.
  if (app == null || app.isHeadlessEnvironment) {
    return handler()
  }
  // Blocking here is logged once as an error, and the handler then runs under a synchronous
  // progress with the given title.
  if (app.isDispatchThread || app.isWriteIntentLockAcquired) {
    LogOnceService.getInstance().error(SSH_LOG, Throwable("Blocking SSH method called from the dispatch or write thread"))

    return CoreProgressManager.getInstance().runProcessWithProgressSynchronously(ThrowableComputable<T, Exception> { handler() }, title, canBeCancelled, null)
  }
  // Under read access, the handler moves to the process I/O executor while this thread waits and
  // checks for cancellation.
  if (app.isReadAccessAllowed) {
    // Run on pooled thread
    return ProgressIndicatorUtils.awaitWithCheckCanceled(ProcessIOExecutorService.INSTANCE.submit(Callable { handler() }))
  }
  // Any other thread runs the handler directly.
  return handler()
}
