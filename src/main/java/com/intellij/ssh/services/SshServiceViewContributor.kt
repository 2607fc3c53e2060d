package com.intellij.ssh.services

import com.intellij.execution.services.ServiceViewContributor
import com.intellij.execution.services.ServiceViewDescriptor
import com.intellij.execution.services.SimpleServiceViewDescriptor
import com.intellij.icons.AllIcons
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.registry.Registry
import com.intellij.ssh.SshConnectionService
import com.intellij.ssh.ui.isSshLegallyAvailable

/**
 * The SSH root of the Services view: the open sessions of the connection service, each with its port forwardings,
 * while the view is enabled.
 */
class SshServiceViewContributor : ServiceViewContributor<SshSessionServiceViewContributor> {
    override fun getViewDescriptor(project: Project): ServiceViewDescriptor = SimpleServiceViewDescriptor("SSH", AllIcons.Debugger.Console)

    override fun getServices(project: Project): List<SshSessionServiceViewContributor> =
        if (isSshServiceViewEnabled()) service<SshConnectionService>().sessions.map(::SshSessionServiceViewContributor) else emptyList()

    override fun getServiceDescriptor(project: Project, service: SshSessionServiceViewContributor): ServiceViewDescriptor =
        service.getViewDescriptor(project)
}

// A description is "[localHost:]localPort:remoteHost:remotePort": the local side first, the remote side the last two
// parts, so "43237:127.0.0.1:46863" gives "43237" and "127.0.0.1:46863". Fewer than two colons throw.
private fun splitForwarding(description: String): List<String> {
    val remoteStart = description.lastIndexOf(':', description.lastIndexOf(':') - 1)
    return listOf(description.substring(0, remoteStart), description.substring(remoteStart + 1))
}

internal fun parseLocalForwarding(description: String): PortForwardingInfo {
    val (localPart, remotePart) = splitForwarding(description)
    return PortForwardingInfo(true, localPart, remotePart)
}

internal fun parseRemoteForwarding(description: String): PortForwardingInfo {
    val (localPart, remotePart) = splitForwarding(description)
    return PortForwardingInfo(false, localPart, remotePart)
}

fun isSshServiceViewEnabled(): Boolean {
    return isSshLegallyAvailable() && Registry.`is`("ide.service.view.show.ssh.connections")
}
