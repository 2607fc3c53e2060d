/*
 * Resolves a host's SSH connection config by running an external tool through runSshConfigTool and
 * caches each host's ToolResult for five seconds. Callers go through get, which blocks via
 * wrapBlockingSshCall while the loading cache calls loadConfig on a miss. loadConfig times each
 * run against a registry-set timeout and logs slow runs with their output attached. dispose
 * empties the cache, so later lookups reload.
 */
package com.intellij.ssh.config

import com.github.benmanes.caffeine.cache.Caffeine
import com.intellij.execution.process.ProcessIOExecutorService
import com.intellij.openapi.Disposable
import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Attachment
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.util.registry.Registry
import com.intellij.ssh.wrapBlockingSshCall
import com.intellij.util.SystemProperties

import java.time.Duration
import java.util.concurrent.CompletionException

private val LOG = logger<OpenSshConfigViaToolService>()

@Service
class OpenSshConfigViaToolService private constructor(): Disposable {
  // Entries expire five seconds after they are written, so repeated lookups for one host in that
  // window reuse a single tool run; Caffeine runs its own background work on the process I/O
  // executor.
  private val cache = Caffeine.newBuilder()
    .executor(ProcessIOExecutorService.INSTANCE)
    .expireAfterWrite(Duration.ofSeconds(5)) // Reload fairly often
    .build<String, ToolResult> { host: String ->
      loadConfig(host)
    }

  @Throws(SshConfigParseException::class)
  fun get(host: String): SshConnectionConfig {
    return wrapBlockingSshCall(canBeCancelled = false) {
      try {
        cache.get(host).result
      }
      catch (e: CompletionException) {
        // Caffeine can wrap a loader failure in CompletionException; rethrowing the cause lets a
        // SshConfigParseException reach callers unwrapped, and the wrapper itself is thrown only
        // when it has no cause.
        throw e.cause ?: e
      }
    }
  }

  companion object {
    @JvmStatic
    fun getInstance(): OpenSshConfigViaToolService = service()

    private const val CONFIG_LOAD_TIMEOUT_KEY = "ssh.openssh.config.load.timeout.seconds"
  }
  override fun dispose() {
    cache.invalidateAll()
  }

  private fun loadConfig(host: String): ToolResult {
    val tic = System.nanoTime()
    // The timeout is read from the registry on every load, so a changed value applies at the next
    // cache miss; a registry value of 10 gives a 10-second limit.
    val timeout = Duration.ofSeconds(Registry.intValue(CONFIG_LOAD_TIMEOUT_KEY).toLong())
    val service = SshConnectionConfigService.getInstance()
    // A blank custom executable becomes null instead of an empty command; otherwise it is passed
    // as a one-element list.
    val executable = service.customOpenSshExecutable.trim().takeIf { it.isNotEmpty() }?.let { listOf(it) }

    val result = runSshConfigTool(
      host,
      executable,
      SystemProperties.getUserHome(),
      timeout
    )

    val finish = System.nanoTime()
    val elapsed = Duration.ofNanos(finish - tic)
    // A run that reaches or exceeds the timeout is reported as an error with the command line,
    // stdout and stderr attached; faster runs only log their duration at debug level.
    if (elapsed >= timeout) {
      LOG.error(
        "Getting the configuration via OpenSSH took too long: $elapsed. Timeout: ${timeout.seconds}s.",
        Attachment("command_line.txt", result.cmdLine),
        Attachment("stdout.txt", result.rawStdout),
        Attachment("stderr.txt", result.rawStderr)
      )
    } else {
      LOG.debug { "${result.cmdLine} executed in $elapsed" }
    }
    return result
  }
}
