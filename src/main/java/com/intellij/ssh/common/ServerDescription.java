package com.intellij.ssh.common;

/**
 * The server a message of a connection is about.
 */
public interface ServerDescription {
}
