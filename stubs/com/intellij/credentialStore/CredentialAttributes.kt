// Stand-in for the IDE platform's password-store key: the service name, user name and whether the secret stays in memory only.
package com.intellij.credentialStore

data class CredentialAttributes(val serviceName: String, val userName: String? = null, val isPasswordMemoryOnly: Boolean = false)

fun generateServiceName(subsystem: String, key: String): String = "$subsystem — $key"
