/*
 * Runs SudoPromptFiniteStateMachine over canned remote output and checks three things: what it
 * writes back, what stays readable after it finishes, and the order in which it calls the password
 * provider. The prompt and the success marker it watches for come from INFO. Each prompt is
 * answered with a password followed by a newline.
 */
package com.intellij.ssh;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class SudoPromptTest {
  /**
   * Prompt text and success marker that the canned outputs below contain.
   */
  private static final RunViaSudoInfo INFO = new RunViaSudoInfo("[sudo] pw: ", "sudo-ok");

  /** Hands out the passwords given, then null; notes each call. */
  private static final class Passwords implements PasswordStringProvider {
    final Deque<String> passwords;
    /**
     * Records "provide <flag>" and "wrong" in call order, so a test can compare the whole sequence
     * at once.
     */
    final List<String> calls = new ArrayList<>();

    Passwords(String... passwords) {
      this.passwords = new ArrayDeque<>(Arrays.asList(passwords));
    }

    @Override
    public String provide(boolean tellThatPreviousPasswordWasWrong) {
      calls.add("provide " + tellThatPreviousPasswordWasWrong);
      // poll gives null once the queue is empty, which the machine treats as no password being
      // available.
      return passwords.poll();
    }

    @Override
    public void previousPasswordWasWrong() {
      calls.add("wrong");
    }
  }

  /**
   * sent collects every byte the machine writes to the remote side; the canned output is encoded
   * as US-ASCII.
   */
  private static SudoPromptFiniteStateMachineResult run(String remoteOutput, boolean pty, Passwords passwords, ByteArrayOutputStream sent) {
    ByteArrayInputStream in = new ByteArrayInputStream(remoteOutput.getBytes(StandardCharsets.US_ASCII));
    return new SudoPromptFiniteStateMachine(sent, in, pty, INFO, passwords).doWork();
  }

  @Test
  void passwordWithPtyAndBytesAfterTheBoundary() throws Exception {
    ByteArrayOutputStream sent = new ByteArrayOutputStream();
    Passwords passwords = new Passwords("secret");
    // With a pty, the line end after the prompt and the marker line are expected to be consumed,
    // leaving only "output\r\n" for the caller.
    SudoPromptFiniteStateMachineResult result = run("[sudo] pw: \r\nsudo-ok\r\noutput\r\n", true, passwords, sent);
    assertTrue(result.isSuccess());
    assertEquals("secret\n", sent.toString(StandardCharsets.US_ASCII));
    assertEquals("output\r\n", new String(result.getInputStream().readAllBytes(), StandardCharsets.US_ASCII));
    assertEquals(List.of("provide false"), passwords.calls);
  }

  @Test
  void wrongPasswordThenRightWithoutPty() throws Exception {
    ByteArrayOutputStream sent = new ByteArrayOutputStream();
    Passwords passwords = new Passwords("bad", "secret");
    // The text after the first answer does not start with the marker, so the provider is told it
    // was wrong and asked again with the flag set to true.
    SudoPromptFiniteStateMachineResult result = run("[sudo] pw: Sorry, try again.\n[sudo] pw: sudo-ok\nx", false, passwords, sent);
    assertTrue(result.isSuccess());
    assertEquals("bad\nsecret\n", sent.toString(StandardCharsets.US_ASCII));
    assertEquals(List.of("provide false", "wrong", "provide true"), passwords.calls);
    assertEquals("x", new String(result.getInputStream().readAllBytes(), StandardCharsets.US_ASCII));
  }

  @Test
  void noPasswordNoPromptAndOtherOutput() throws Exception {
    ByteArrayOutputStream sent = new ByteArrayOutputStream();
    // A provider with no passwords makes the run fail before anything is written.
    SudoPromptFiniteStateMachineResult refused = run("[sudo] pw: ", false, new Passwords(), sent);
    assertFalse(refused.isSuccess());
    assertEquals(0, sent.size());

    // no prompt when sudo needs no password
    SudoPromptFiniteStateMachineResult direct = run("sudo-ok\nrest", false, new Passwords(), sent);
    assertTrue(direct.isSuccess());
    assertEquals("rest", new String(direct.getInputStream().readAllBytes(), StandardCharsets.US_ASCII));

    // anything else ends sudo's part: the bytes read stay readable
    SudoPromptFiniteStateMachineResult failed = run("sudo: not allowed\n", false, new Passwords("secret"), sent);
    assertFalse(failed.isSuccess());
    assertEquals("sudo: not allowed\n", new String(failed.getInputStream().readAllBytes(), StandardCharsets.US_ASCII));
  }
}
