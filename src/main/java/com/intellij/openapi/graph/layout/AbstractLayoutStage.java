/*
 * Adds no members to LayoutStage; several stages in this package extend it.
 */
package com.intellij.openapi.graph.layout;

public interface AbstractLayoutStage extends LayoutStage
{
}
