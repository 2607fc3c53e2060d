/*
 * Wraps a j5 as a Swimlanes that adds no methods of its own, and nests SwimlaneRepresentantImpl,
 * which forwards position and rearrangement getters and setters to a wrapped tR.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.Swimlanes;

import j.q.j5;
import j.q.tR;

public class SwimlanesImpl extends GraphBase implements Swimlanes {
  private final j5 _delegee;

  public SwimlanesImpl(final j5 delegee) {
    super(delegee);
    _delegee = delegee;
  }


  public static class SwimlaneRepresentantImpl extends GraphBase implements SwimlaneRepresentant {
    private final tR _delegee;

    public SwimlaneRepresentantImpl(final tR delegee) {
      super(delegee);
      _delegee = delegee;
    }


    public int getSwimlanePos() {
      return _delegee.j();
    }

    public void setSwimlanePos(int _i) {
      // The delegate's j(int) and j(boolean) are separate overloads, so the argument type decides
      // which property is set.
      _delegee.j(_i);
    }

    public boolean isAllowRearrangement() {
      return _delegee.j_4();
    }

    public void setAllowRearrangement(boolean _b) {
      _delegee.j(_b);
    }
  }
}
