/*
 * Implements PreferredPlacementDescriptor by forwarding every call to one wrapped E instance fixed
 * at construction, so all placement state lives in that object and this class keeps none of its
 * own. Getters and setters pair up on the same delegate values, the boolean is-queries read them
 * through separate delegate methods, and toString, equals, hashCode and the freeze calls also
 * defer to the wrapped object.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.PreferredPlacementDescriptor;

import j.q.E;

public class PreferredPlacementDescriptorImpl extends GraphBase implements PreferredPlacementDescriptor {
  /**
   * The same object handed to the superclass constructor, kept with its own type so each method
   * can call it without a cast; being final, a wrapper never changes delegate.
   */
  private final E _delegee;

  public PreferredPlacementDescriptorImpl(final E delegee) {
    super(delegee);
    _delegee = delegee;
  }


  public byte getPlaceAlongEdge() {
    return _delegee.j();
  }

  public void setPlaceAlongEdge(byte _b) {
    _delegee.q(_b);
  }

  public byte getSideOfEdge() {
    return _delegee.h();
  }

  public void setSideOfEdge(byte _b) {
    _delegee.t(_b);
  }

  public byte getSideReference() {
    return _delegee.P();
  }

  public void setSideReference(byte _b) {
    _delegee.N(_b);
  }

  public double getAngle() {
    return _delegee.j_4();
  }

  /**
   * The delegate's j is overloaded, j(double) here and j(byte) in setAngleOffsetOnRightSide, so
   * the argument's static type picks the target and changing a parameter type would silently
   * reroute the call.
   */
  public void setAngle(double _v) {
    _delegee.j(_v);
  }

  public byte getAngleReference() {
    return _delegee.b();
  }

  public void setAngleReference(byte _b) {
    _delegee.h(_b);
  }

  public byte getAngleRotationOnRightSide() {
    return _delegee.N();
  }

  public void setAngleRotationOnRightSide(byte _b) {
    _delegee.n(_b);
  }

  public byte getAngleOffsetOnRightSide() {
    return _delegee.n();
  }

  public void setAngleOffsetOnRightSide(byte _b) {
    _delegee.j(_b);
  }

  public double getDistanceToEdge() {
    return _delegee.N_4();
  }

  public void setDistanceToEdge(double _v) {
    _delegee.N(_v);
  }

  public boolean isAtSource() {
    return _delegee.s();
  }

  public boolean isAtCenter() {
    return _delegee.b_3();
  }

  public boolean isAtTarget() {
    return _delegee.d();
  }

  public boolean isLeftOfEdge() {
    return _delegee.t_3();
  }

  public boolean isOnEdge() {
    return _delegee.Z();
  }

  public boolean isRightOfEdge() {
    return _delegee.o();
  }

  public boolean isAngleAbsolute() {
    return _delegee.r();
  }

  public boolean isAngleRelativeToEdgeFlow() {
    return _delegee.G();
  }

  public boolean isAngleOnRightSideCoRotating() {
    return _delegee.F();
  }

  public boolean isAngleOnRightSideCounterRotating() {
    return _delegee.q_3();
  }

  public boolean isAngleOffsetOnRightSide0() {
    return _delegee.B();
  }

  public boolean isAngleOffsetOnRightSide180() {
    return _delegee.I();
  }

  public boolean isSideRelativeToEdgeFlow() {
    return _delegee.n_3();
  }

  public boolean isSideAbsoluteWithLeftInNorth() {
    return _delegee.j_6();
  }

  public boolean isSideAbsoluteWithRightInNorth() {
    return _delegee.h_3();
  }

  public String toString() {
    return _delegee.toString();
  }

  /**
   * The argument is first passed through GraphBase.unwrap, so the comparison is against what that
   * returns rather than the argument itself; hashCode also comes from the delegate, so the two
   * stay in step exactly as far as the delegate's own equals and hashCode do.
   */
  public boolean equals(final Object _o) {
    return _delegee.equals(GraphBase.unwrap(_o,Object.class));
  }

  public int hashCode() {
    return _delegee.hashCode();
  }


  public boolean isFrozen() {
    return _delegee.N_5();
  }

  public void freeze() {
    _delegee.j_7();
  }
}
