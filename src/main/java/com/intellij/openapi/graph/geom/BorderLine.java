/*
 * Declares a line whose value depends on a position, stored as a chain of segments reached through
 * firstSegment, lastSegment, prev and next. It answers value, minimum, maximum and slope queries
 * per position or segment. It combines with another BorderLine by maximum or minimum, into a new
 * line or in place, and shifts or grows in place; two getValueAt overloads take an extra argument
 * named least.
 */
package com.intellij.openapi.graph.geom;

import com.intellij.openapi.graph.base.ListCell;

public interface BorderLine
{
  BorderLine createCopy(boolean a, boolean y);
  void setMinValue(double x, double y, double pos);
  void setMaxValue(double x, double y, double pos);
  void adoptValues(BorderLine bl);
  void setValue(double x, double y, double pos);
  void setSloped(double minValue, double maxValue, double minPos, double maxPos);
  void addValueOffset(double offset);
  void addOffset(double offset);
  double getMin();
  double getMax();
  double getMinValue();
  double getMaxValue();
  double getValueAt(double pos);
  double getValueAt(ListCell least, double pos);
  double getValueAt(Segment least, double pos);
  BorderLine createMax(BorderLine bl);
  BorderLine createMin(BorderLine bl);
  void mergeWithMax(BorderLine bl);
  void mergeWithMin(BorderLine bl);
  double getValue(Segment segment);
  double getMin(Segment segment);
  double getSlope(Segment segment);
  Segment getSegmentAt(double pos);
  double getMax(Segment segment);
  Segment firstSegment();
  Segment lastSegment();
  Segment prev(Segment segment);
  Segment next(Segment segment);
  double getMaxValue(double area, double epsilon);
  double getMinValue(double area, double epsilon);
  double getDistanceTo(BorderLine bl);
  void grow(double minOffset, double maxOffset, boolean adjustGeometrie);

  /**
   * One piece of the chain: its value at a position, where it ends, and its neighbours.
   */
  interface Segment
  {
    double getValueAt(double pos);
    double getEnd();
    Segment prev();
    Segment next();
  }
}
