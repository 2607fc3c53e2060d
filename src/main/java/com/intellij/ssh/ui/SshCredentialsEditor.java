/*
 * Binds the shared credentials editor base to mutable remote credentials, passing two fixed flags
 * and a parent disposable.
 */
package com.intellij.ssh.ui;

import com.intellij.openapi.Disposable;
import com.intellij.remote.MutableRemoteCredentials;

import org.jetbrains.annotations.NotNull;

public class SshCredentialsEditor extends SshCredentialsEditorBase<MutableRemoteCredentials> {
  public SshCredentialsEditor(@NotNull Disposable parent) {
    super(false, true, parent);
  }
}
