/*
 * Declares a nested type holding a swimlane position and a rearrangement flag, each with a getter
 * and a setter.
 */
package com.intellij.openapi.graph.layout;

public interface Swimlanes
{
  interface SwimlaneRepresentant
  {
    int getSwimlanePos();
    void setSwimlanePos(int _i);
    boolean isAllowRearrangement();
    void setAllowRearrangement(boolean _b);
  }
}
