// Stand-in for the IDE platform's GridBagConstraints builder: cells filled left to right, line by line.
package com.intellij.util.ui;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Map;

public class GridBag extends GridBagConstraints {
  private final Map<Integer, Double> myDefaultWeightX = new HashMap<>();
  private int myDefaultAnchor = CENTER;
  private int myDefaultFill = NONE;
  private Insets myDefaultInsets = new Insets(0, 0, 0, 0);

  public GridBag() {
    gridx = gridy = -1;
  }

  public GridBag setDefaultWeightX(int cell, double weight) {
    myDefaultWeightX.put(cell, weight);
    return this;
  }

  public GridBag setDefaultAnchor(int anchor) {
    myDefaultAnchor = anchor;
    return this;
  }

  public GridBag setDefaultFill(int fill) {
    myDefaultFill = fill;
    return this;
  }

  public GridBag setDefaultInsets(int cell, int top, int left, int bottom, int right) {
    // The cell argument is ignored, so these insets go to every cell, while the platform keeps
    // insets per cell.
    myDefaultInsets = new Insets(top, left, bottom, right);
    return this;
  }

  public GridBag nextLine() {
    gridy++;
    gridx = -1;
    return this;
  }

  public GridBag next() {
    gridx++;
    gridwidth = gridheight = 1;
    weightx = myDefaultWeightX.getOrDefault(gridx, 0.0);
    weighty = 0;
    anchor = myDefaultAnchor;
    fill = myDefaultFill;
    insets = myDefaultInsets;
    return this;
  }

  public GridBag weightx(double weight) {
    weightx = weight;
    return this;
  }

  public GridBag weighty(double weight) {
    weighty = weight;
    return this;
  }

  public GridBag fillCell() {
    fill = BOTH;
    return this;
  }

  public GridBag coverLine() {
    gridwidth = REMAINDER;
    return this;
  }

  public GridBag coverLine(int cells) {
    gridwidth = cells;
    return this;
  }
}
