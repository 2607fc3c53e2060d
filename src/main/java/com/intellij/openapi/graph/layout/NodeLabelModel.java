package com.intellij.openapi.graph.layout;

/**
 * Declares no members; the node label models here do not extend it.
 */
public interface NodeLabelModel
{
}
