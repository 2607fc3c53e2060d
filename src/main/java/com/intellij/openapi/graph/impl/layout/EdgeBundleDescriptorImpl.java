/*
 * Exposes the delegate's three boolean switches through the EdgeBundleDescriptor interface, each
 * getter and setter being one forwarding call with no local state.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.EdgeBundleDescriptor;

import j.q.R;

public class EdgeBundleDescriptorImpl extends GraphBase implements EdgeBundleDescriptor {
  private final R _delegee;

  public EdgeBundleDescriptorImpl(final R delegee) {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public boolean isDirectionConsiderationEnabled() {
    return _delegee.t();
  }

  @Override
  public void setDirectionConsiderationEnabled(boolean _b) {
    // Getters and setters of a pair call differently named delegate methods (t() is read by
    // isDirectionConsiderationEnabled while t(boolean) serves setBundled), so pairs must be traced
    // by call, not by name.
    _delegee.j(_b);
  }

  @Override
  public boolean isBundled() {
    return _delegee.N();
  }

  @Override
  public void setBundled(boolean _b) {
    _delegee.t(_b);
  }

  @Override
  public boolean isBezierFittingEnabled() {
    return _delegee.j();
  }

  @Override
  public void setBezierFittingEnabled(boolean _b) {
    _delegee.N(_b);
  }
}
