/*
 * Declares no members, so it carries no constants or behaviour.
 */
package com.intellij.openapi.graph.layout;

public interface PortConstraintKeys
{
}
