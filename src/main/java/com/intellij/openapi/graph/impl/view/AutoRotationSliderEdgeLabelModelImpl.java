/*
 * Forwards the two model operations to the wrapped slider model and keeps no state of its own, so
 * a distance change is applied to the delegee itself.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.AutoRotationSliderEdgeLabelModel;

import j.Z.EdgeLabelHandle;

/**
 * Adapter over the library's auto-rotating slider edge label model.
 */
public class AutoRotationSliderEdgeLabelModelImpl extends GraphBase implements AutoRotationSliderEdgeLabelModel
{
  private final EdgeLabelHandle.SliderModel _delegee;

  public AutoRotationSliderEdgeLabelModelImpl(final EdgeLabelHandle.SliderModel delegee)
  {
    super(delegee);
    _delegee = delegee;
  }

  public void setDistance(final double distance)
  {
    _delegee.setDistance(distance);
  }

  public Object getDefaultParameter()
  {
    // The default parameter is returned as the delegee's own object and is not wrapped into an API
    // type.
    return _delegee.getDefaultParameter();
  }
}
