/*
 * Marker type for events passed to AnimationListener; declares no members.
 */
package com.intellij.openapi.graph.anim;

public interface AnimationEvent
{
}
