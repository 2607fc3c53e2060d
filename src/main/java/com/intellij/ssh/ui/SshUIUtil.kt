/*
 * Supplies pieces of the SSH settings UI: rendering of authentication types, a private key file
 * chooser that falls back to the user's SSH directory, opening the SSH settings page, and the
 * availability check that other SSH features depend on.
 */
@file:JvmName("SshUIUtil")

package com.intellij.ssh.ui

import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.openapi.fileChooser.FileChooserDescriptor
import com.intellij.openapi.options.ShowSettingsUtil
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.ui.ComponentWithBrowseButton
import com.intellij.openapi.ui.TextComponentAccessor
import com.intellij.openapi.ui.TextFieldWithBrowseButton
import com.intellij.openapi.util.text.StringUtil
import com.intellij.openapi.vfs.LocalFileSystem
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.remote.AuthType
import com.intellij.ssh.getHomeSshDirectory
import com.intellij.ssh.SshBundle
import com.intellij.ui.SimpleTextAttributes
import com.intellij.ui.dsl.listCellRenderer.listCellRenderer
import com.intellij.util.SystemProperties
import org.jetbrains.annotations.ApiStatus
import javax.swing.JTextField
import javax.swing.ListCellRenderer

@ApiStatus.Internal
fun createAuthTypeRenderer(): ListCellRenderer<AuthType> {
    return listCellRenderer {
        // The label is always shown; the note is appended in small grey text only when
        // AuthTypeDescription has one for this type.
        with(AuthTypeDescription[value]) {
            text(label)
            note?.let { text(it) { attributes = SimpleTextAttributes.GRAYED_SMALL_ATTRIBUTES } }
        }
    }
}

fun createBrowseListenerForPrivateKey(privateKeyFileField: TextFieldWithBrowseButton): ComponentWithBrowseButton.BrowseFolderActionListener<JTextField> {
    // One file at a time, no folders; hidden and ignored files stay visible so entries inside the
    // SSH directory can be picked.
    val descriptor = FileChooserDescriptor(true, false, false, true, true, false)
        .withTitle(SshBundle.message("choose.private.key"))
        .withHideIgnored(false)
        .withShowHiddenFiles(true)
    return object : ComponentWithBrowseButton.BrowseFolderActionListener<JTextField>(privateKeyFileField, null, descriptor,
                                                                                     TextComponentAccessor.TEXT_FIELD_WHOLE_TEXT) {
        override fun getInitialFile(): VirtualFile? {
            // The fallback is used only when the field's text gives no initial file; a missing
            // user home or SSH directory leaves the chooser without a start.
            return super.getInitialFile() ?: findSshHomeDirectory()
        }

        private fun findSshHomeDirectory(): VirtualFile? {
            val userHome = SystemProperties.getUserHome()
            if (StringUtil.isEmpty(userHome)) {
                return null
            }

            val sshHome = getHomeSshDirectory().toFile()
            if (!sshHome.exists()) {
                return null
            }

            return LocalFileSystem.getInstance().findFileByIoFile(sshHome)
        }
    }
}

fun manageSshConfiguration() {
    // Opens against the default project, so no open project is needed, and picks the page by its
    // localized title.
    ShowSettingsUtil.getInstance().showSettingsDialog(
        ProjectManager.getInstance().defaultProject,
        SshBundle.message("ssh.configurable.title")
    )
}

/**
 * True only while the Ultimate plugin is not disabled; isSshServiceViewEnabled also requires this.
 */
fun isSshLegallyAvailable(): Boolean = !PluginManagerCore.isDisabled(PluginManagerCore.ULTIMATE_PLUGIN_ID)
