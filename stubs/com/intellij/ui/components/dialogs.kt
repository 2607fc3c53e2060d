// Stand-in for the IDE platform's Kotlin dialog builder: a DialogWrapper around the panel given.
package com.intellij.ui.components

import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.DialogWrapper
import javax.swing.JComponent

fun dialog(title: String, panel: JComponent, okActionEnabled: Boolean = true, project: Project? = null): DialogWrapper =
  object : DialogWrapper(project, true) {
    init {
      this.title = title
      isOKActionEnabled = okActionEnabled
      init()
    }

    override fun createCenterPanel(): JComponent = panel
  }
