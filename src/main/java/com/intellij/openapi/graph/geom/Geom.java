/*
 * Declares no members, so it serves only as a type.
 */
package com.intellij.openapi.graph.geom;

public interface Geom
{
}
