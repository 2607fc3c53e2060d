package com.intellij.ssh.impl.sshj

import com.intellij.ssh.impl.sshj.PlatformAuthPublickey.ValidationResult.CORRUPTED
import com.intellij.ssh.impl.sshj.PlatformAuthPublickey.ValidationResult.EMPTY_PASSWORD
import com.intellij.ssh.impl.sshj.PlatformAuthPublickey.ValidationResult.OK
import com.intellij.ssh.impl.sshj.PlatformAuthPublickey.ValidationResult.WRONG_PASSPHRASE
import net.schmizz.sshj.SSHClient
import net.schmizz.sshj.Service
import net.schmizz.sshj.userauth.UserAuth
import net.schmizz.sshj.userauth.UserAuthException
import net.schmizz.sshj.userauth.method.AuthMethod
import java.util.ArrayDeque
import java.util.IdentityHashMap

/**
 * A queue of authentication methods to try as a group during the authentication process.
 *
 * When reusable = true, a tried method is put back at the end of the queue. It is tried again
 * only after a partial success; otherwise it counts as a failure.
 */
internal class AuthMethodGroup(private val reusable: Boolean) {

  private val queue = ArrayDeque<AuthMethod>()

  /**
   * Methods that were used at least once. If a method wasn't used yet,
   * it's not added. Otherwise, it's added and set to true.
   */
  private val triedReusableMethods = IdentityHashMap<AuthMethod, Boolean>()

  fun add(authMethod: AuthMethod) {
    queue.add(authMethod)
  }

  fun authenticate(briefInfo: StringBuilder, sshClient: SSHClient, username: String): AuthResult {
    val userAuth = sshClient.userAuth
    val service = Service::class.java.cast(sshClient.connection)
    val timeoutMs = sshClient.transport.timeoutMs
    var authResult: AuthResult = AuthResult.WASTED
    // Stops at the first success or partial success; an empty queue returns WASTED, meaning no
    // method was called.
    while (queue.isNotEmpty() && authResult != AuthResult.SUCCESS && authResult != AuthResult.PARTIAL_SUCCESS) {
      val authMethod = queue.removeFirst()
      // A reusable method seen again without a partial success in between counts as a failure
      // instead of a second attempt.
      if (triedReusableMethods.containsKey(authMethod)) {
        authResult = AuthResult.FAILURE
      } else {
        briefInfo.append("\n  => ").append(getDescriptiveName(authMethod)).append(" (")
        // Only PlatformAuthPublickey is checked up front; any other method yields null and is
        // tried directly.
        val authMethodNotValidReason = (authMethod as? PlatformAuthPublickey)?.checkValidity()
        authResult = when (authMethodNotValidReason) {
          null, OK -> {
            authenticateWith(userAuth, username, service, authMethod, timeoutMs, briefInfo)
          }

          CORRUPTED,
          EMPTY_PASSWORD,
          WRONG_PASSPHRASE -> {
            briefInfo.append(authMethodNotValidReason.description)
            AuthResult.FAILURE
          }
        }
        briefInfo.append(")")
      }
    }
    return authResult
  }

  enum class AuthResult {
    /**
     * Authentication is completed successfully.
     */
    SUCCESS,

    /**
     * Authentication is completed successfully, but server requires additional steps for success.
     */
    PARTIAL_SUCCESS,

    /**
     * Authentication was not completed successfully.
     */
    FAILURE,

    /**
     * A successful authentication was not happened, but let's continue with it. This happens
     * when we didn't try to call an [AuthMethod].
     */
    WASTED;
  }

  private fun authenticateWith(userAuth: UserAuth,
                               username: String,
                               service: Service,
                               method: AuthMethod,
                               timeoutMs: Int,
                               briefInfo: StringBuilder): AuthResult {
    var authResult = AuthResult.FAILURE
    try {
      // sshj keeps the partial-success flag once set, so only a change during this attempt is its own partial success
      val hadPartialSuccessBefore = userAuth.hadPartialSuccess()
      if (userAuth.authenticate(username, service, method, timeoutMs)) {
        briefInfo.append("success")
        authResult = AuthResult.SUCCESS
      } else {
        if (userAuth.hadPartialSuccess() && !hadPartialSuccessBefore) {
          briefInfo.append("partial success")
          // A partial success lets every reusable method be tried again for the next step.
          triedReusableMethods.clear()
          authResult = AuthResult.PARTIAL_SUCCESS
        } else {
          briefInfo.append("failure")
        }
        briefInfo.append(", new auth methods allowed by the server: ").append(userAuth.allowedMethods.joinToString())
      }
      // Reusable methods go to the back of the queue marked as tried; non-reusable ones go back to
      // the front only when not successful and shouldRetry allows it.
      if (reusable) {
        triedReusableMethods[method] = true
        queue.addLast(method)
      } else if (authResult != AuthResult.SUCCESS && method.shouldRetry()) {
        queue.addFirst(method)
      }
    }
    catch (e: UserAuthException) {
      SSHJ_LOG.warn("While was authenticating $method", e)
      briefInfo.append("user auth exception: " + e.message)
    }
    catch (e: Throwable) {
      briefInfo.append("exception: " + e.message)
      throw e
    }
    return authResult
  }
}
