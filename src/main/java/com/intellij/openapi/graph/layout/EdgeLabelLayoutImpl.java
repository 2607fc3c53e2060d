/*
 * A LabelLayoutImpl for edge labels whose model can be set, and whose preferred placement can be
 * set either as a byte or as a descriptor.
 */
package com.intellij.openapi.graph.layout;

public interface EdgeLabelLayoutImpl extends LabelLayoutImpl
{
  EdgeLabelModel getLabelModel();
  void setEdgeLabelModel(EdgeLabelModel _edgeLabelModel);
  void setPreferredPlacement(byte _b);
  byte getPreferredPlacement();
  void setPreferredPlacementDescriptor(PreferredPlacementDescriptor _preferredPlacementDescriptor);
  PreferredPlacementDescriptor getPreferredPlacementDescriptor();
}
