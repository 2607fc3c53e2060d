// Stand-in for the IDE platform's GUI designer grid layout, handed on to a GridBagLayout: cells and spans as given,
// components that can grow take the room left.
package com.intellij.uiDesigner.core;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

public class GridLayoutManager extends GridBagLayout {
  private final Insets myMargin;
  private final int myHGap;
  private final int myVGap;

  public GridLayoutManager(int rowCount, int columnCount, Insets margin, int hGap, int vGap) {
    myMargin = margin;
    myHGap = Math.max(hGap, 0);
    myVGap = Math.max(vGap, 0);
  }

  @Override
  public void addLayoutComponent(Component comp, Object constraints) {
    final GridConstraints c = (GridConstraints)constraints;
    final GridBagConstraints g = new GridBagConstraints();
    g.gridy = c.row;
    g.gridx = c.column;
    g.gridheight = c.rowSpan;
    g.gridwidth = c.colSpan;
    g.fill = new int[]{GridBagConstraints.NONE, GridBagConstraints.HORIZONTAL, GridBagConstraints.VERTICAL, GridBagConstraints.BOTH}[c.fill];
    g.anchor = (c.anchor & GridConstraints.ANCHOR_WEST) != 0 ? GridBagConstraints.WEST
             : (c.anchor & GridConstraints.ANCHOR_EAST) != 0 ? GridBagConstraints.EAST : GridBagConstraints.CENTER;
    g.weightx = (c.hSizePolicy & (GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW)) != 0 ? 1 : 0;
    g.weighty = (c.vSizePolicy & (GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW)) != 0 ? 1 : 0;
    // Only top and left margins apply here; the platform layout also pads the bottom and right
    // sides.
    g.insets = new Insets(c.row == 0 ? myMargin.top : myVGap, c.column == 0 ? myMargin.left : myHGap, 0, 0);
    if (c.preferredSize != null && c.preferredSize.width > 0) comp.setPreferredSize(new java.awt.Dimension(c.preferredSize.width, comp.getPreferredSize().height));
    super.addLayoutComponent(comp, g);
  }
}
