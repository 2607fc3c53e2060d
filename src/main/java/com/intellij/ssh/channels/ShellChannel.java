package com.intellij.ssh.channels;

/**
 * An interactive login shell on a pseudo-terminal: what is written to its output stream is typed into the shell.
 */
public interface ShellChannel extends SshChannel {
}
