/*
 * Drives the UI password prompt and the dialog-based connection owners through real Swing
 * event-thread work. Password requests run on a thread pool and block in `handleRequest`, while
 * the test reaches the open dialog through the private `currentDialog` field and answers it on the
 * event thread. Requests for one server reuse a dialog until an authentication-finished message on
 * the message bus closes it, and a cancel makes the waiting and later requests fail. The second
 * test replaces the platform's message and input dialogs with test answers and checks that they
 * run on the event dispatch thread.
 */
package com.intellij.ssh.ui;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.ui.Messages;
import com.intellij.openapi.ui.TestDialogManager;
import com.intellij.ssh.AuthFailSshTransportException;
import com.intellij.ssh.interaction.ConnectionOwner;
import com.intellij.ssh.interaction.ConnectionOwnerFactory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;
import java.awt.EventQueue;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.*;

class PasswordPromptTest {
  @AfterEach
  void noTestAnswers() {
    // Clears both test answers after each test, so dialogs set up here do not answer later tests.
    TestDialogManager.setTestDialog(null);
    TestDialogManager.setTestInputDialog(null);
  }

  private static SshLoginDialog dialog(UISshPasswordPrompt prompt) throws Exception {
    // The prompt exposes no accessor for its dialog, so the field is read through reflection.
    Field field = UISshPasswordPrompt.class.getDeclaredField("currentDialog");
    field.setAccessible(true);
    // The empty `invokeAndWait` runs all event-thread work queued before it, so the field is read
    // after a pending dialog change.
    SwingUtilities.invokeAndWait(() -> { });
    return (SshLoginDialog)field.get(prompt);
  }

  private static SshLoginDialog waitForDialog(UISshPasswordPrompt prompt) throws Exception {
    // Polls up to 200 times, 10 ms apart, so about 2 seconds, and returns null if no dialog
    // appeared.
    for (int i = 0; i < 200 && dialog(prompt) == null; i++) Thread.sleep(10);
    return dialog(prompt);
  }

  /** Types the password and presses OK until the request waiting is answered. */
  private static <T> T answer(SshLoginDialog dialog, String password, Future<T> request) throws Exception {
    // The request may not be waiting on the dialog yet when OK is first pressed, so the text and
    // OK are repeated until the future completes.
    while (!request.isDone()) {
      SwingUtilities.invokeAndWait(() -> {
        ((JPasswordField)dialog.getPreferredFocusedComponent()).setText(password);
        dialog.doOKAction();
      });
      Thread.sleep(10);
    }
    return request.get(5, TimeUnit.SECONDS);
  }

  @Test
  void requestsOfOneServerShareADialogUntilAuthenticationEndsAndCancelStopsTheQuestions() throws Exception {
    UISshPasswordPrompt prompt = new UISshPasswordPrompt();
    UserHostPort server = new UserHostPort("u", "prompt.example", 22);
    ExecutorService pool = Executors.newCachedThreadPool();
    try {
      // `handleRequest` blocks until the dialog is answered, so it runs on the pool while this
      // thread drives the dialog.
      Future<String> first = pool.submit(() -> prompt.handleRequest(null, new Request.Password(server, "Password:", null)));
      SshLoginDialog dialog = waitForDialog(prompt);
      assertEquals("pw", answer(dialog, "pw", first));

      Future<String> second = pool.submit(() -> prompt.handleRequest(null, new Request.Password(server, "Password again:", null)));
      // An empty password on a second request of the same server comes back as null, and the same
      // dialog object is still in use.
      assertNull(answer(dialog, "", second));
      assertSame(dialog, dialog(prompt));

      // Publishing the end of authentication for this user, host and port closes the shared
      // dialog.
      ApplicationManager.getApplication().getMessageBus().syncPublisher(SshConnectionStateListener.AUTH_TOPIC)
        .authenticationFinished("u", "prompt.example", 22);
      assertNull(waitForNoDialog(prompt));

      Future<String> third = pool.submit(() -> prompt.handleRequest(null, new Request.Password(server, "Password:", null)));
      SshLoginDialog next = waitForDialog(prompt);
      // After the close, a new request for the server opens a new dialog.
      assertNotSame(dialog, next);
      SwingUtilities.invokeAndWait(next::doCancelAction);
      ExecutionException cancelled = assertThrows(ExecutionException.class, () -> third.get(5, TimeUnit.SECONDS));
      // Cancel fails the waiting request with an auth failure, which the future wraps in
      // `ExecutionException`.
      assertInstanceOf(AuthFailSshTransportException.class, cancelled.getCause());
      // After the cancel a new request fails at once on the calling thread; it would hang here if
      // it waited for a dialog.
      assertThrows(AuthFailSshTransportException.class, () -> prompt.handleRequest(null, new Request.Password(server, "Password:", null)));
    }
    finally {
      // `shutdownNow` interrupts any request still blocked.
      pool.shutdownNow();
    }
  }

  private static SshLoginDialog waitForNoDialog(UISshPasswordPrompt prompt) throws Exception {
    // Same 2-second poll as `waitForDialog`, waiting for the field to become null.
    for (int i = 0; i < 200 && dialog(prompt) != null; i++) Thread.sleep(10);
    return dialog(prompt);
  }

  @Test
  void connectionOwnersAskAndTellOnTheEventThread() throws Exception {
    List<String> shown = new ArrayList<>();
    // Each message dialog must run on the event thread; texts with "?" get Yes and the others OK,
    // which lets `promptYesNo` return true.
    TestDialogManager.setTestDialog(message -> {
      assertTrue(EventQueue.isDispatchThread());
      shown.add(message);
      return message.contains("?") ? Messages.YES : Messages.OK;
    });
    // The input dialog answers "secret" but is not recorded, so the password prompt is missing
    // from `shown`.
    TestDialogManager.setTestInputDialog((message, initialValue, validator) -> "secret");
    JPanel component = new JPanel();
    ConnectionOwner owner = ConnectionOwnerFactory.createConnectionOwnerWithDialogMessages(null, component);
    // The two factory methods give equal owners for the same component.
    assertEquals(ConnectionOwnerFactory.createConnectionOwner(component), owner);
    assertSame(component, owner.getComponentForDialogCreation());
    assertTrue(owner.promptYesNo("Trust the key?", "Host key", null));
    assertEquals("secret", owner.promptPassword("Password for u", "Login", null));
    owner.showMessage("Connected", "SSH", null, null, null);

    // Without a component the owner has no project for its dialogs either.
    ConnectionOwner projectOwner = ConnectionOwnerFactory.createConnectionOwnerWithDialogMessages(null);
    assertNull(projectOwner.getProjectForDialogCreation());
    projectOwner.showMessage("Disconnected", "SSH", null, null, null);
    // Flushes the event queue so messages queued there are recorded before the list is compared.
    SwingUtilities.invokeAndWait(() -> { });
    assertEquals(List.of("Trust the key?", "Connected", "Disconnected"), shown);
    // `computeOnEDT` runs the supplier on the event thread and returns its value, so the check
    // itself reports true.
    assertEquals(Boolean.TRUE, ConnectionOwnerFactory.computeOnEDT(EventQueue::isDispatchThread, null, ModalityState.any()));
  }
}
