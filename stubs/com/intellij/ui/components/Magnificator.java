// Stand-in for the IDE platform's magnifying component: zooms by a factor about a point.
package com.intellij.ui.components;

import java.awt.Point;

public interface Magnificator {
  Point magnify(double scale, Point at);
}
