/*
 * Gives the BridgeCalculator interface to a calculator of type rV by forwarding every call. Mode,
 * style and size settings pass through as short and double values. Path iterators are handed over
 * and returned without wrapping, since they are standard AWT types rather than graph objects.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.BridgeCalculator;

import j.Z.rV;

import java.awt.geom.PathIterator;

public class BridgeCalculatorImpl extends GraphBase implements BridgeCalculator {
  private final rV _delegee;

  public BridgeCalculatorImpl(final rV delegee) {
    super(delegee);
    this._delegee = delegee;
  }


  public void reset() {
    _delegee.j();
    ;
  }

  public short getCrossingMode() {
    return _delegee.N();
  }

  public void setCrossingMode(short _i) {
    _delegee.j(_i);
    ;
  }

  public short getOrientationStyle() {
    return _delegee.j_4();
  }

  public void setOrientationStyle(short _i) {
    _delegee.N(_i);
    ;
  }

  public void setCrossingStyle(short _i) {
    _delegee.t(_i);
    ;
  }

  public short getCrossingStyle() {
    return _delegee.t();
  }

  public double getBridgeWidth() {
    return _delegee.N_4();
  }

  public void setBridgeWidth(double _v) {
    _delegee.N(_v);
    ;
  }

  public double getBridgeHeight() {
    return _delegee.j_5();
  }

  public void setBridgeHeight(double _v) {
    _delegee.j(_v);
    ;
  }

  /**
   * The four coordinates are forwarded in the order received; this class neither checks nor
   * reorders them.
   */
  public void setScope(double _v, double _v1, double _v2, double _v3) {
    _delegee.t(_v, _v1, _v2, _v3);
    ;
  }

  /**
   * Returns the iterator the delegate produces for the given path as it is, with no wrapping.
   */
  public PathIterator insertBridges(PathIterator _pathIterator) {
    return _delegee.j(_pathIterator);
  }

  public void registerObstacles(PathIterator _pathIterator) {
    _delegee.j_6(_pathIterator);
    ;
  }

  public void registerObstacleLine(double _v, double _v1, double _v2, double _v3) {
    _delegee.N(_v, _v1, _v2, _v3);
    ;
  }
}
