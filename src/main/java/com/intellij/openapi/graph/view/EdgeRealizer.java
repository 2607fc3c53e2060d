/*
 * Contract for an edge's drawn form: bends that can be created, inserted at coordinates,
 * reinserted, removed or cleared; hit tests against a point or rectangle; a union-rectangle
 * calculation; object stream serialization; and an indexed list of EdgeLabels.
 */
package com.intellij.openapi.graph.view;

import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public interface EdgeRealizer
{
  EdgeRealizer createCopy(EdgeRealizer _edgeRealizer);
  Bend createBend(double _v, double _v1, Bend _bend, int _i);
  void reInsertBend(Bend _bend, Bend _bend1, int _i);
  Bend insertBend(double _v, double _v1);
  boolean contains(double _v, double _v1);
  Bend removeBend(Bend _bend);
  void calcUnionRect(Rectangle2D _rectangle2D);
  boolean intersects(Rectangle2D _rectangle2D);
  void write(ObjectOutputStream _objectOutputStream) throws IOException;
  void read(ObjectInputStream _objectInputStream) throws IOException, ClassNotFoundException;
  void clearBends();
  void addLabel(EdgeLabel label);
  void removeLabel(EdgeLabel label);
  /**
   * labelCount and getLabel together give indexed access to the labels added through addLabel.
   */
  int labelCount();
  EdgeLabel getLabel(int index);
}
