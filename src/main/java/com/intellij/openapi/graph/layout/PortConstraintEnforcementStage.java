/*
 * Adds no members to AbstractLayoutStage.
 */
package com.intellij.openapi.graph.layout;

public interface PortConstraintEnforcementStage extends AbstractLayoutStage
{
}
