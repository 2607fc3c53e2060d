/*
 * A LabelCandidate subtype that adds no members of its own.
 */
package com.intellij.openapi.graph.layout;

public interface EdgeLabelCandidate extends LabelCandidate
{
}
