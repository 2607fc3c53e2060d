/*
 * Extends the credentials editor base with a test connection action, passphrase refresh on key
 * file edits, and a hook for watching the fields that shape a config's name. The test button
 * copies the editor state into a fresh SshUiData and validates it. It then runs a cancellable
 * modal progress task whose body starts the real connection check on a pooled thread and waits on
 * a semaphore, turning user cancellation into a forced disconnect. Results come back through an
 * AtomicBoolean and a Ref and are reported in dialogs. validate wraps the verifier and turns a
 * timeout into an error result.
 */
package com.intellij.ssh.ui.unified;

import com.intellij.ide.IdeCoreBundle;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.progress.ProcessCanceledException;
import com.intellij.openapi.progress.ProgressIndicator;
import com.intellij.openapi.progress.ProgressManager;
import com.intellij.openapi.ui.Messages;
import com.intellij.openapi.util.Ref;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.remote.MutableRemoteCredentials;
import com.intellij.ssh.ForceDisconnectListener;
import com.intellij.ssh.RemoteCredentialsUtil;
import com.intellij.ssh.SshBackendLibrary;
import com.intellij.ssh.SshBundle;
import com.intellij.ssh.SshConnectionUtil;
import com.intellij.ssh.SshException;
import com.intellij.ssh.config.unified.ErrorMessageAndField;
import com.intellij.ssh.config.unified.SshConfig;
import com.intellij.ssh.config.unified.SshCredentialsVerifier;
import com.intellij.ssh.ui.SshCredentialsEditorBase;
import com.intellij.ui.DocumentAdapter;
import com.intellij.util.EventDispatcher;
import com.intellij.util.concurrency.Semaphore;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.event.DocumentEvent;

import org.jetbrains.annotations.NotNull;

public class SshCredentialsEditorEx extends SshCredentialsEditorBase<MutableRemoteCredentials> {
  private static final Logger LOG = Logger.getInstance(SshCredentialsEditorEx.class);

  public SshCredentialsEditorEx(@NotNull Disposable parent) {
    super(true, false, parent);

    myTestButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        // The test works on a new SshUiData filled from the editor, so the item being edited is
        // not changed by testing.
        SshUiData data = new SshUiData(new SshConfig(true), false);
        applyEditorTo(data);
        // A validation error ends the test before any connection attempt; the message is
        // decapitalized to fit inside the sentence template.
        ErrorMessageAndField errorMessage =
          validate(data, SshCredentialsVerifier.ValidationMode.WITHOUT_STRICT_CREDENTIALS);
        if (errorMessage != null) {
          Messages.showErrorDialog(getComponent(),
                                   SshBundle.message("ssh.editor.invalid.setting.0", StringUtil.decapitalize(errorMessage.errorMessage())),
                                   SshBundle.message("ssh.editor.message.title.unable.to.connect"));
          return;
        }
        // Both holders are written on the pooled thread and read after the modal task returns; ab
        // starts false, so a cancelled or interrupted attempt counts as a failure.
        AtomicBoolean ab = new AtomicBoolean(false);
        Ref<SshException> ref = new Ref<>(null);

        final Runnable runnable = () -> {
          final ProgressIndicator indicator = ProgressManager.getInstance().getProgressIndicator();
          Semaphore semaphore = new Semaphore();
          // The permit is taken up front so waitFor blocks until the worker's finally block calls
          // up.
          semaphore.down();
          // Passed to the connection as its disconnect trigger, so the waiting loop can abort an
          // attempt in progress.
          EventDispatcher<ForceDisconnectListener> dispatcher = EventDispatcher.create(ForceDisconnectListener.class);
          ApplicationManager.getApplication().executeOnPooledThread(() -> {
            try {
              indicator.setText(IdeCoreBundle.message("progress.message.connecting.to", data.getConfig().getPresentableFullName()));
              // The boolean from checkCanAuthenticate(true) becomes the success flag; the
              // connection attempt is limited to 10 seconds.
              ab.set(RemoteCredentialsUtil.connectionBuilder(data, null)
                       .withDisconnectTrigger(dispatcher)
                       .withProgressIndicator(indicator)
                       .withConnectionTimeout(10L, TimeUnit.SECONDS)
                       .checkCanAuthenticate(true));
            }
            catch (SshException exc) {
              LOG.warn(exc);
              ref.set(exc);
              // The flag is set false explicitly, so a failed attempt never reports success.
              ab.set(false);
            }
            finally {
              // Releasing in finally wakes the waiting loop after success, SshException, or any
              // other exception.
              semaphore.up();
            }
          });
          // poll until the connection attempt finishes, forcing a disconnect if the user cancels
          while (!semaphore.waitFor(10000L)) {
            // Cancellation is checked only when a 10-second wait times out, so a cancel at 3
            // seconds is acted on at about 10 seconds. After break the runnable returns without
            // waiting for the worker.
            if (indicator.isCanceled()) {
              dispatcher.getMulticaster().forceDisconnect();
              break;
            }
          }
        };

        String message = SshBundle.message("ssh.editor.title.connection.to.0", data.getConfig().getPresentableFullName());
        // A false result means the progress dialog was cancelled, and the listener then throws
        // ProcessCanceledException instead of showing a result.
        if (!ProgressManager.getInstance().runProcessWithProgressSynchronously(runnable, message, true, null, getComponent())) {
          throw new ProcessCanceledException();
        }
        if (ab.get()) {
          Messages.showInfoMessage(getComponent(),
                                   SshBundle.message("ssh.editor.successfully.connected"),
                                   message);
        }
        else {
          // The detailed text is used only when an SshException was captured and SshConnectionUtil
          // produces a message for it; otherwise the generic error is shown.
          String failureMessage = !ref.isNull() ? SshConnectionUtil.getMessage(ref.get(), false) : null;
          if (failureMessage == null) {
            Messages.showErrorDialog(getComponent(),
                                     SshBundle.message("ssh.editor.can.t.connect.to.remote.host"),
                                     message);
          }
          else {
            Messages.showErrorDialog(getComponent(),
                                     SshBundle.message("ssh.editor.can.t.connect.to.remote.host.0", failureMessage),
                                     message);
          }
        }
      }
    });

    // Every edit of the key file path calls updateNeedsPassphrase.
    myPrivateKeyFileField.getTextField().getDocument().addDocumentListener(new DocumentAdapter() {
      @Override
      protected void textChanged(@NotNull DocumentEvent e) {
        updateNeedsPassphrase();
      }
    });
  }

  @Override
  public void resetEditorFrom(@NotNull MutableRemoteCredentials credentials) {
    super.resetEditorFrom(credentials);
    // Called after the base reset so passphrase handling matches the newly loaded key path.
    updateNeedsPassphrase();
  }

  @Override
  public boolean isModified(@NotNull MutableRemoteCredentials credentials) {
    // Modification is decided by the base editor alone.
    if (super.isModified(credentials)) return true;
    return false;
  }


  /**
   * The updater runs on each text change of the username, host and port fields, which share one
   * listener, and on each auth type selection.
   */
  public void addListenerForNameDefiningFields(@NotNull Runnable updater) {
    DocumentAdapter o = new DocumentAdapter() {
      @Override
      protected void textChanged(@NotNull DocumentEvent e) {
        updater.run();
      }
    };
    myUsernameField.getDocument().addDocumentListener(o);
    myHostField.getDocument().addDocumentListener(o);
    myPortField.getDocument().addDocumentListener(o);
    myAuthTypeCombo.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        updater.run();
      }
    });
  }

  @NotNull
  private static ErrorMessageAndField connectionTimeoutError(TimeoutException e) {
    String message = SshBundle.message("ssh.verifier.message.connection.timeout");
    if (e.getMessage() != null) {
      message += ":" + e.getMessage();
    }
    return new ErrorMessageAndField(message, null);
  }

  public static ErrorMessageAndField validate(SshUiData data, SshCredentialsVerifier.ValidationMode mode) {
    try {
      // The verifier gets a fixed limit of 500 and the current backend library; a TimeoutException
      // becomes an error result instead of propagating, so callers see either null or an error.
      return SshCredentialsVerifier.validate(mode, data, 500L, SshBackendLibrary.get());
    }
    catch (TimeoutException e) {
      return connectionTimeoutError(e);
    }
  }
}
