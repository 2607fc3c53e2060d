/*
 * Adds nothing to LabelLayoutData; EdgeLabelLayoutImpl builds on it.
 */
package com.intellij.openapi.graph.layout;

public interface LabelLayoutImpl extends LabelLayoutData
{
}
