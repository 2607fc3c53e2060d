/*
 * Declares no members, so it serves only as a type to refer to.
 */
package com.intellij.openapi.graph.layout.router.polyline;

public interface EdgeRouter
{
}
