/*
 * Forwards bundling quality, bundling strength and the default bundle descriptor to a delegate
 * through the EdgeBundling interface. The descriptor is wrapped to EdgeBundleDescriptor on the way
 * out and unwrapped to the delegate's type on the way in.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.EdgeBundleDescriptor;
import com.intellij.openapi.graph.layout.EdgeBundling;

import j.q.NQ;
import j.q.R;

public class EdgeBundlingImpl extends GraphBase implements EdgeBundling {
  private final NQ _delegee;

  public EdgeBundlingImpl(final NQ delegee) {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public double getBundlingQuality() {
    return _delegee.j();
  }

  @Override
  public void setBundlingQuality(double _v) {
    // Quality is written through N(double) and read through j(), the reverse of strength, so the
    // two double properties are easy to swap by mistake when editing.
    _delegee.N(_v);
  }

  @Override
  public double getBundlingStrength() {
    return _delegee.N();
  }

  @Override
  public void setBundlingStrength(double _v) {
    _delegee.j(_v);
  }

  @Override
  public EdgeBundleDescriptor getDefaultBundleDescriptor() {
    return ( EdgeBundleDescriptor ) GraphBase.wrap(_delegee.j_4(), EdgeBundleDescriptor.class);
  }

  @Override
  public void setDefaultBundleDescriptor(EdgeBundleDescriptor _edgeBundleDescriptor) {
    _delegee.j(( R ) GraphBase.unwrap(_edgeBundleDescriptor, R.class));
  }
}
