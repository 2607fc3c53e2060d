/*
 * Builds the host key name that known_hosts uses for a host and port, and hashes a name in the
 * salted HMAC form of hashed entries.
 */
@file:JvmName("OpenSshLikeHostKeyVerifierImplKt")

package com.intellij.ssh

import com.intellij.util.Base64
import net.schmizz.sshj.common.SecurityUtils
import org.jetbrains.annotations.VisibleForTesting
import java.util.Locale
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.random.Random

internal fun toHostKeyName(hostname: String, port: Int): String {
  val lcHost = hostname.lowercase(Locale.getDefault())
  // "Example.COM" with port 22 gives "example.com", and with port 2200 gives "[example.com]:2200".
  // Lowercasing uses the default locale.
  return if (port != 22) "[$lcHost]:$port" else lcHost
}

@VisibleForTesting
fun hashHostName(hostName: String): String {
  val macName = "HmacSHA1"
  val mac = SecurityUtils.getSecurityProvider()?.let { Mac.getInstance(macName, it) } ?: Mac.getInstance(macName)

  // A fresh random salt the length of the MAC output (20 bytes for HmacSHA1), so the same host
  // hashes differently on each call.
  val secret = Random.nextBytes(mac.macLength)

  val encodedSecret = Base64.encode(secret)

  mac.init(SecretKeySpec(secret, macName))
  mac.update(hostName.toByteArray(Charsets.UTF_8))

  val encodedResult = Base64.encode(mac.doFinal())

  // The result is "|1|", then the Base64 salt, "|", and the Base64 HMAC.
  return "|1|$encodedSecret|$encodedResult"
}
