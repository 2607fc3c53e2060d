/*
 * Defines who a connection turns to for user interaction: yes/no and password prompts, messages,
 * and the project or component that its dialogs are parented to. A progress indicator may come
 * with each interaction, and a UI disposable can be handed to the owner to tie it to something.
 */
package com.intellij.ssh.interaction;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.progress.ProgressIndicator;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.DoNotAskOption;
import com.intellij.ssh.common.ServerDescription;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.awt.Component;

/**
 * Who a connection asks and tells things: yes/no questions, passwords, messages; and where its dialogs go.
 */
public interface ConnectionOwner {
  void checkDisposed();

  boolean promptYesNo(@NotNull String message, @NotNull String title, @Nullable ProgressIndicator progress);

  @Nullable String promptPassword(@NotNull String message, @NotNull String title, @Nullable ProgressIndicator progress);

  void showMessage(@NotNull String message, @NotNull String title, @Nullable ServerDescription server, @Nullable ProgressIndicator progress,
                   @Nullable DoNotAskOption doNotAsk);

  @Nullable Project getProjectForDialogCreation();

  @Nullable Component getComponentForDialogCreation();

  void registerUIDisposable(@Nullable Disposable uiDisposable);

  String getHash();
}
