// Stand-in for the IDE platform's Kotlin UI builder: rows of an optional label and cells, on a GridBagLayout.
package com.intellij.ui.dsl.builder

import java.awt.GridBagConstraints
import java.awt.GridBagLayout
import java.awt.Insets
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.JPasswordField
import javax.swing.event.DocumentEvent
import javax.swing.event.DocumentListener
import javax.swing.text.JTextComponent

/**
 * Only LEFT and FILL exist here; the platform's AlignX also has CENTER and RIGHT.
 */
enum class AlignX { LEFT, FILL }

class DialogPanel : JPanel(GridBagLayout())

class Cell<T : JComponent>(val component: T, private val constraints: GridBagConstraints) {
  fun align(align: AlignX): Cell<T> {
    if (align == AlignX.FILL) {
      constraints.fill = GridBagConstraints.HORIZONTAL
      constraints.weightx = 1.0
    }
    return this
  }

  fun focused(): Cell<T> {
    component.addAncestorListener(object : javax.swing.event.AncestorListener {
      override fun ancestorAdded(event: javax.swing.event.AncestorEvent) { component.requestFocusInWindow() }
      override fun ancestorRemoved(event: javax.swing.event.AncestorEvent) {}
      override fun ancestorMoved(event: javax.swing.event.AncestorEvent) {}
    })
    return this
  }

  /**
   * Non-text components get no listener here, so the callback never runs; the platform's onChanged
   * also serves check boxes and combo boxes.
   */
  fun onChanged(listener: (T) -> Unit): Cell<T> {
    (component as? JTextComponent)?.document?.addDocumentListener(object : DocumentListener {
      override fun insertUpdate(e: DocumentEvent) = listener(component)
      override fun removeUpdate(e: DocumentEvent) = listener(component)
      override fun changedUpdate(e: DocumentEvent) = listener(component)
    })
    return this
  }
}

class Row internal constructor(private val row: Int) {
  internal val cells = ArrayList<Pair<JComponent, GridBagConstraints>>()

  private fun <T : JComponent> add(component: T): Cell<T> {
    val constraints = GridBagConstraints().apply {
      gridx = cells.size + 1
      gridy = row
      anchor = GridBagConstraints.WEST
      insets = Insets(2, 0, 2, 6)
    }
    cells += component to constraints
    return Cell(component, constraints)
  }

  fun label(text: String): Cell<JLabel> = add(JLabel(text))

  fun passwordField(): Cell<JPasswordField> = add(JPasswordField(20))

  fun <T : JComponent> cell(component: T): Cell<T> = add(component)
}

class Panel internal constructor(private val panel: DialogPanel) {
  private var rows = 0

  fun row(label: String? = null, init: Row.() -> Unit): Row {
    val row = Row(rows++)
    if (label != null) panel.add(JLabel(label), GridBagConstraints().apply { gridx = 0; gridy = rows - 1; anchor = GridBagConstraints.WEST; insets = Insets(2, 0, 2, 6) })
    row.init()
    for ((component, constraints) in row.cells) panel.add(component, constraints)
    return row
  }
}

fun panel(init: Panel.() -> Unit): DialogPanel = DialogPanel().also { Panel(it).init() }
