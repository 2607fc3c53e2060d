/*
 * A ConnectionOwner tied to an optional project. Prompts are computed on the event dispatch thread
 * through ConnectionOwnerFactory, and their result is returned to the caller. Messages are queued
 * for later and shown by the subclass's showMessageImpl. Dialogs are parented to the project, not
 * to a component. Two owners are equal when they have the same class and the same project.
 */
package com.intellij.ssh.interaction;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.progress.ProgressIndicator;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.DoNotAskOption;
import com.intellij.openapi.ui.MessageDialogBuilder;
import com.intellij.openapi.ui.messages.MessagesService;
import com.intellij.ssh.common.ServerDescription;
import com.intellij.util.ui.UIUtil;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.awt.Component;
import java.util.Objects;

/**
 * A connection owner whose dialogs belong to a project (or to none); questions are asked on the event thread, messages
 * are shown there later by {@link #showMessageImpl}.
 */
public abstract class ProjectBasedConnectionOwner implements ConnectionOwner {
  private final @Nullable Project myProject;

  protected ProjectBasedConnectionOwner(@Nullable Project project) {
    myProject = project;
  }

  protected abstract void showMessageImpl(@NotNull String message, @NotNull String title, @Nullable ServerDescription server,
                                          @Nullable DoNotAskOption doNotAskOption);

  @Override
  public void checkDisposed() {
  }

  @Override
  public boolean promptYesNo(@NotNull String message, @NotNull String title, @Nullable ProgressIndicator progress) {
    // ModalityState.any lets the prompt run even while a modal dialog is open. The yes/no dialog
    // gets no parent, while the password dialog below is parented to the project.
    return ConnectionOwnerFactory.computeOnEDT(() -> MessageDialogBuilder.yesNo(title, message).icon(UIUtil.getWarningIcon()).ask(null),
                                               progress, ModalityState.any());
  }

  @Override
  public @Nullable String promptPassword(@NotNull String message, @NotNull String title, @Nullable ProgressIndicator progress) {
    return ConnectionOwnerFactory.computeOnEDT(
      () -> MessagesService.getInstance().showPasswordDialog(myProject, message, title, UIUtil.getQuestionIcon(), null),
      progress, ModalityState.any());
  }

  @Override
  public void showMessage(@NotNull String message, @NotNull String title, @Nullable ServerDescription server,
                          @Nullable ProgressIndicator progress, @Nullable DoNotAskOption doNotAsk) {
    ConnectionOwnerFactory.invokeLater(() -> showMessageImpl(message, title, server, doNotAsk), progress, ModalityState.any());
  }

  @Override
  public @Nullable Project getProjectForDialogCreation() {
    return myProject;
  }

  @Override
  public @Nullable Component getComponentForDialogCreation() {
    return null;
  }

  @Override
  public void registerUIDisposable(@Nullable Disposable uiDisposable) {
    // the project outlives the connection's UI on this host: nothing to tie it to
  }

  @Override
  public String getHash() {
    // Gives the same value as hashCode, so a null project gives "0".
    return String.valueOf(Objects.hashCode(myProject));
  }

  @Override
  public boolean equals(Object o) {
    // The exact-class check keeps two different subclasses with the same project from being equal,
    // even though their hash codes, based only on the project, are the same.
    return o instanceof ProjectBasedConnectionOwner other && getClass() == o.getClass() && Objects.equals(myProject, other.myProject);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(myProject);
  }
}
