/*
 * Renders proxy type, proxy authorization type and strict host key checking values as localized
 * label text from SshBundle, for use by combo boxes and lists. Each renderer rewrites the label on
 * every call, so a reused label cell never keeps text from an earlier item. Null always renders as
 * empty text, and only the host key checking renderer also fills a tooltip.
 */
package com.intellij.ssh.ui.unified

import com.intellij.remote.SshConnectionConfigPatch.HostKeyVerifier.StrictHostKeyChecking
import com.intellij.remote.SshConnectionConfigPatch.ProxyParams
import com.intellij.remote.SshConnectionConfigPatch.ProxyParams.ProxyAuthData.ProxyAuthType
import com.intellij.ssh.SshBundle
import com.intellij.ui.SimpleListCellRenderer

internal val proxyTypeComboBoxRenderer: SimpleListCellRenderer<ProxyParams.Type?> = SimpleListCellRenderer.create { label, type, _ ->
  label.text = when (type) {
    // IDE_WIDE_PROXY gets empty text, the same as null, so this choice shows as a blank entry.
    ProxyParams.Type.IDE_WIDE_PROXY -> ""
    ProxyParams.Type.NO_PROXY -> SshBundle.message("ssh.editor.connection.parameters.proxy.type.no.proxy")
    ProxyParams.Type.HTTP -> SshBundle.message("ssh.editor.connection.parameters.proxy.type.http")
    ProxyParams.Type.SOCKS -> SshBundle.message("ssh.editor.connection.parameters.proxy.type.socks")
    // The when is an expression over an enum plus null, so it must stay exhaustive: a new enum
    // constant fails to compile until it gets a branch here.
    null -> ""
  }
}
internal val proxyAuthTypeComboBoxRenderer: SimpleListCellRenderer<ProxyAuthType?> =
  SimpleListCellRenderer.create { label, type, _ ->
    label.text = when (type) {
      ProxyAuthType.NO_AUTHORIZATION -> SshBundle.message("ssh.editor.connection.parameters.proxy.auth.type.no.authentication")
      ProxyAuthType.USER_AND_PASSWORD -> SshBundle.message("ssh.editor.connection.parameters.proxy.auth.type.user.and.password")
      null -> ""
    }
  }
/**
 * Each value maps to a title and tooltip pair whose bundle keys differ only by the ".tooltip"
 * suffix.
 */
internal val strictHostKeyCheckingListRenderer: SimpleListCellRenderer<StrictHostKeyChecking?> =
  SimpleListCellRenderer.create { label, strictHostKeyChecking, _ ->
    val (title, description) = when (strictHostKeyChecking) {
      StrictHostKeyChecking.YES -> Pair(
        SshBundle.message("ssh.editor.connection.parameters.strict.host.key.checking.yes"),
        SshBundle.message("ssh.editor.connection.parameters.strict.host.key.checking.yes.tooltip")
      )
      StrictHostKeyChecking.ACCEPT_NEW -> Pair(
        SshBundle.message("ssh.editor.connection.parameters.strict.host.key.checking.accept-new"),
        SshBundle.message("ssh.editor.connection.parameters.strict.host.key.checking.accept-new.tooltip")
      )
      StrictHostKeyChecking.NO -> Pair(
        SshBundle.message("ssh.editor.connection.parameters.strict.host.key.checking.no"),
        SshBundle.message("ssh.editor.connection.parameters.strict.host.key.checking.no.tooltip")
      )
      StrictHostKeyChecking.ASK -> Pair(
        SshBundle.message("ssh.editor.connection.parameters.strict.host.key.checking.ask"),
        SshBundle.message("ssh.editor.connection.parameters.strict.host.key.checking.ask.tooltip")
      )
      // Null clears both the title and the tooltip.
      null -> Pair("", "")
    }
    label.text = title
    // The tooltip is set on every render, so an item without a description cannot inherit the
    // previous item's tooltip.
    label.toolTipText = description
  }
