// Stand-in for the IDE platform's list cell renderer that sets up a label per item.
package com.intellij.ui;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import java.awt.Component;

public class SimpleListCellRenderer<T> extends JLabel implements ListCellRenderer<T> {
  public interface Customizer<T> {
    void customize(JLabel label, T value, int index);
  }

  private final Customizer<? super T> myCustomizer;

  private SimpleListCellRenderer(Customizer<? super T> customizer) {
    myCustomizer = customizer;
  }

  public static <T> SimpleListCellRenderer<T> create(Customizer<? super T> customizer) {
    return new SimpleListCellRenderer<>(customizer);
  }

  @Override
  public Component getListCellRendererComponent(JList<? extends T> list, T value, int index, boolean selected, boolean hasFocus) {
    setOpaque(true);
    setBackground(selected ? list.getSelectionBackground() : list.getBackground());
    setForeground(selected ? list.getSelectionForeground() : list.getForeground());
    setToolTipText(null);
    myCustomizer.customize(this, value, index);
    return this;
  }
}
