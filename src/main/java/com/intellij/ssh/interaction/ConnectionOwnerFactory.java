/*
 * Creates the ConnectionOwner objects that SSH code uses for prompts and messages: one bound to a
 * Swing component, and one built on ProjectBasedConnectionOwner that shows messages as modal
 * dialogs. computeOnEDT and invokeLater choose the modality state for the UI work. A forced state
 * wins first, then the state of a running, uncancelled progress (after waiting for that progress
 * to show), and otherwise the caller's default. That lets a prompt raised from background work run
 * while the progress dialog is showing.
 */
package com.intellij.ssh.interaction;

import com.intellij.CommonBundle;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.progress.ProgressIndicator;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.DoNotAskOption;
import com.intellij.openapi.ui.MessageDialogBuilder;
import com.intellij.openapi.ui.Messages;
import com.intellij.openapi.ui.messages.MessagesService;
import com.intellij.openapi.util.Computable;
import com.intellij.openapi.util.Disposer;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.Ref;
import com.intellij.ssh.common.ServerDescription;
import com.intellij.util.WaitForProgressToShow;
import com.intellij.util.ui.UIUtil;
import com.intellij.util.ui.update.Activatable;
import com.intellij.util.ui.update.UiNotifyConnector;

import java.awt.Component;
import java.awt.Window;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConnectionOwnerFactory {
  @NotNull
  public static ConnectionOwner createConnectionOwnerWithDialogMessages(@Nullable Project project, @Nullable Component component) {
    // The component owner is used only when there is no project but there is a component;
    // otherwise the project owner is created, even with a null project.
    if (project == null && component != null) {
      return createConnectionOwner(component);
    }
    return createConnectionOwnerWithDialogMessages(project);
  }

  @NotNull
  public static ConnectionOwner createConnectionOwnerWithDialogMessages(@Nullable Project project) {
    // The override shows a modal information dialog with a single OK button, parented by the
    // project with no window, and passes doNotAskOption through.
    return new ProjectBasedConnectionOwner(project) {
      @Override
      protected void showMessageImpl(@NlsContexts.DialogMessage @NotNull String message,
                                     @NlsContexts.DialogTitle @NotNull String title,
                                     @Nullable ServerDescription server,
                                     @Nullable DoNotAskOption doNotAskOption) {
        MessagesService.getInstance().showMessageDialog(project, (Window)null, message, title,
                                              new String[]{CommonBundle.getOkButtonText()}, 0, 0,
                                              UIUtil.getInformationIcon(),
                                              doNotAskOption, false, null);
      }
    };
  }

  @NotNull
  public static ConnectionOwner createConnectionOwner(@NotNull Component component) {
    return new ComponentBasedConnectionOwner(component);
  }

  /**
   * All dialogs take their parent and default modality from myComponent. Equality and hashing use
   * only the component, so two owners made for the same component are equal.
   */
  private static final class ComponentBasedConnectionOwner implements ConnectionOwner {
    @NotNull private final Component myComponent;

    ComponentBasedConnectionOwner(@NotNull Component component) {
      myComponent = component;
    }

    @Override
    public void checkDisposed() {
      // no checks
    }

    @Override
    public boolean promptYesNo(@NlsContexts.DialogMessage @NotNull final String message,
                               @NlsContexts.DialogTitle @NotNull final String title,
                               @Nullable ProgressIndicator progress) {
      // The yes/no dialog is shown synchronously on the EDT, and the caller blocks until the user
      // answers.
      Computable<Boolean> computable = () -> MessageDialogBuilder.yesNo(title, message).icon(UIUtil.getWarningIcon()).ask(myComponent);
      return ConnectionOwnerFactory.computeOnEDT(computable, progress, ModalityState.stateForComponent(myComponent));
    }

    @Override
    @Nullable
    public String promptPassword(@NlsContexts.DialogMessage @NotNull final String message,
                                 @NlsContexts.DialogTitle @NotNull final String title,
                                 @Nullable ProgressIndicator progress) {
      // The password dialog is created with no project, and its result is passed back unchanged.
      Computable<String> computable = () ->
        MessagesService.getInstance().showPasswordDialog((Project)null, message, title, UIUtil.getQuestionIcon(), null);
      return ConnectionOwnerFactory.computeOnEDT(computable, progress, ModalityState.stateForComponent(myComponent));
    }

    @Override
    public void showMessage(@NlsContexts.DialogMessage @NotNull final String message,
                            @NlsContexts.DialogTitle @NotNull final String title,
                            @Nullable ServerDescription server,
                            @Nullable ProgressIndicator progress,
                            @Nullable DoNotAskOption doNotAsk) {
      // Unlike the prompts, the message is scheduled with invokeLater, so the caller does not wait
      // for it to be shown or closed.
      ConnectionOwnerFactory.invokeLater(() -> Messages.showInfoMessage(myComponent, message, title), progress,
                                         ModalityState.stateForComponent(myComponent));
    }

    @Override
    @Nullable
    public Project getProjectForDialogCreation() {
      // Returning null here makes dialog creation rely on the component returned below.
      return null;
    }

    @Override
    public Component getComponentForDialogCreation() {
      return myComponent;
    }

    @Override
    public void registerUIDisposable(@Nullable Disposable uiDisposable) {
      if (uiDisposable == null) return;
      // The disposable is disposed when the component is hidden, as reported through
      // UiNotifyConnector's hideNotify; a null disposable is ignored.
      UiNotifyConnector.installOn(myComponent, new Activatable() {
        @Override
        public void hideNotify() {
          Disposer.dispose(uiDisposable);
        }
      });
    }

    @Override
    public String getHash() {
      // Derived from the component's hash code, so equal owners produce the same string.
      return String.valueOf(myComponent.hashCode());
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      ComponentBasedConnectionOwner that = (ComponentBasedConnectionOwner)o;

      if (!myComponent.equals(that.myComponent)) return false;

      return true;
    }

    @Override
    public int hashCode() {
      return myComponent.hashCode();
    }
  }


  public static <T> T computeOnEDT(@NotNull Computable<? extends T> computable,
                                   @Nullable ProgressIndicator progress,
                                   @NotNull ModalityState defaultModalityState) {
    // Same as the four-argument form with no forced modality state.
    return computeOnEDT(computable, progress, defaultModalityState, null);
  }

  /**
   * Executes the given computable on EDT with given modality state.
   * Forced modality state takes precedence over modality state from progress.
   *
   * @param computable           the computation to execute on EDT
   * @param progress             the progress to wait for before running on EDT and to get modality state from
   * @param defaultModalityState the modality state used when no forced state and no running progress is given
   * @param forcedModalityState  the modality state to run the computation in
   * @return invocation result
   */
  public static <T> T computeOnEDT(@NotNull Computable<? extends T> computable,
                                   @Nullable ProgressIndicator progress,
                                   @NotNull ModalityState defaultModalityState,
                                   @Nullable ModalityState forcedModalityState) {
    ModalityState modalityState;
    // Example: with no forced state and a progress that is running and not cancelled, the code
    // waits for the progress to show and then uses its modality. A cancelled or stopped progress
    // falls back to the default.
    if (forcedModalityState != null) {
      modalityState = forcedModalityState;
    }
    else if (progress != null && progress.isRunning() && !progress.isCanceled()) {
      WaitForProgressToShow.execute(progress);
      modalityState = progress.getModalityState();
    }
    else {
      modalityState = defaultModalityState;
    }

    // invokeAndWait blocks the calling thread until the computation finishes on the EDT, and the
    // Ref carries the result back out.
    Ref<T> ref = new Ref<>();
    Application app = ApplicationManager.getApplication();
    app.invokeAndWait(() -> ref.set(computable.compute()), modalityState);
    return ref.get();
  }

  /**
   * Picks the modality the same way as computeOnEDT, except that there is no forced state, and
   * returns without waiting for r to run.
   */
  public static void invokeLater(@NotNull Runnable r, @Nullable ProgressIndicator progress, @NotNull ModalityState defaultModalityState) {
    ModalityState modalityState;
    if (progress != null && progress.isRunning() && !progress.isCanceled()) {
      WaitForProgressToShow.execute(progress);
      modalityState = progress.getModalityState();
    }
    else {
      modalityState = defaultModalityState;
    }
    Application app = ApplicationManager.getApplication();
    app.invokeLater(r, modalityState);
  }
}
