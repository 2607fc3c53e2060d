package com.intellij.ssh.services

import com.intellij.openapi.util.registry.Registry
import com.intellij.ssh.ui.isSshLegallyAvailable

// The description is split at the first colon only.
internal fun parseLocalForwarding(description: String): PortForwardingInfo {
    // Destructuring needs two parts, so a description without a colon throws; "a:b:c" gives "a"
    // and "b:c". Note the first part is the remote side.
    val (remotePart, localPart) = description.split(':', limit = 2)
    return PortForwardingInfo(true, localPart, remotePart)
}

internal fun parseRemoteForwarding(description: String): PortForwardingInfo {
    val (remotePart, localPart) = description.split(':', limit = 2)
    return PortForwardingInfo(false, localPart, remotePart)
}

fun isSshServiceViewEnabled(): Boolean {
    return isSshLegallyAvailable() && Registry.`is`("ide.service.view.show.ssh.connections")
}
