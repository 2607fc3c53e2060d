/*
 * Shows one SSH session in the Services view as a node whose children are its port forwardings.
 * The session's forwarding descriptions are parsed into PortForwardingInfo items, and each item is
 * displayed by its string form.
 */
package com.intellij.ssh.services

import com.intellij.execution.services.ServiceViewDescriptor
import com.intellij.execution.services.ServiceViewProvidingContributor
import com.intellij.execution.services.SimpleServiceViewDescriptor
import com.intellij.icons.AllIcons
import com.intellij.ide.projectView.PresentationData
import com.intellij.navigation.ItemPresentation
import com.intellij.openapi.project.Project
import com.intellij.ssh.SshSession

class SshSessionServiceViewContributor(private val session: SshSession) :
    ServiceViewProvidingContributor<PortForwardingInfo, SshSession> {
    companion object {
        /**
         * One descriptor instance is shared by every session node, so all sessions show the same
         * title and icon.
         */
        val sessionDescriptor = SimpleServiceViewDescriptor("SSH session", AllIcons.Debugger.Console)
    }

    override fun getViewDescriptor(project: Project): ServiceViewDescriptor = sessionDescriptor

    override fun asService(): SshSession = session

    override fun getServices(project: Project): List<PortForwardingInfo> {
        val localForwardingDescriptions = session.portForwardingList
        val remoteForwardingDescriptions = emptyList<String>()
        // Local forwardings come first, marked local by parseLocalForwarding; a description with
        // fewer than two colons makes the parse, and so this call, throw.
        return localForwardingDescriptions.map(::parseLocalForwarding) +
            remoteForwardingDescriptions.map(::parseRemoteForwarding)
    }

    override fun getServiceDescriptor(project: Project, service: PortForwardingInfo): ServiceViewDescriptor =
        object : ServiceViewDescriptor {
            override fun getPresentation(): ItemPresentation = PresentationData(service.toString(), null, null, null)
        }
}
