// Stand-in for the IDE platform's Kotlin list cell renderer builder: each text() call adds a styled fragment to a label.
package com.intellij.ui.dsl.listCellRenderer

import com.intellij.ui.SimpleColoredComponent
import com.intellij.ui.SimpleTextAttributes
import java.awt.Component
import javax.swing.JList
import javax.swing.ListCellRenderer

class LcrTextInitParams {
  var attributes: SimpleTextAttributes? = null
}

class LcrRow<T>(val value: T, private val component: SimpleColoredComponent) {
  fun text(text: String, init: LcrTextInitParams.() -> Unit = {}) {
    if (component.getCharSequence().isNotEmpty()) component.append(" ", SimpleTextAttributes.REGULAR_ATTRIBUTES)
    component.append(text, LcrTextInitParams().apply(init).attributes ?: SimpleTextAttributes.REGULAR_ATTRIBUTES)
  }
}

fun <T> listCellRenderer(init: LcrRow<T>.() -> Unit): ListCellRenderer<T> = object : ListCellRenderer<T> {
  private val component = SimpleColoredComponent()

  override fun getListCellRendererComponent(list: JList<out T>, value: T, index: Int, selected: Boolean, hasFocus: Boolean): Component {
    component.clear()
    component.isOpaque = true
    component.background = if (selected) list.selectionBackground else list.background
    if (value != null) init(LcrRow(value, component))
    return component
  }
}
