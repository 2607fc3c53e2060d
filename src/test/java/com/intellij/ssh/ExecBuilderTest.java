package com.intellij.ssh;

import com.intellij.ssh.config.AuthMethod;
import com.intellij.ssh.process.SshExecProcess;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

class ExecBuilderTest {
  @TempDir Path dir;

  @Test
  void runsCommandAndReadsOutputAndExitCode() throws Exception {
    try (TestSshServer server = new TestSshServer(dir, null)) {
      SessionConfig session = TestSshServer.session(server.config(AuthMethod.Password.INSTANCE.toAuthMethods()), TestSshServer.PASSWORD);
      SshExecProcess process = new ExecBuilder(session, "read line; echo \"got $line\"; echo oops >&2; exit 3").execute();
      process.getOutputStream().write("hello\n".getBytes(StandardCharsets.UTF_8));
      process.getOutputStream().close();
      assertEquals("got hello\n", new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
      assertEquals("oops\n", new String(process.getErrorStream().readAllBytes(), StandardCharsets.UTF_8));
      assertEquals(3, process.waitFor());

      SshExecProcess merged = new ExecBuilder(session, "echo out; echo err >&2").execute(0, true);
      String output = new String(merged.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
      assertTrue(output.contains("out\n") && output.contains("err\n"), output);
      assertEquals(0, merged.waitFor());

      SshExecProcess limited = new ExecBuilder(session, "sleep 30").execute(1, false);
      limited.waitFor();
      assertFalse(limited.isAlive());
    }
  }

  @Test
  void wrongPasswordFails() throws Exception {
    try (TestSshServer server = new TestSshServer(dir, null)) {
      SessionConfig session = TestSshServer.session(server.config(AuthMethod.Password.INSTANCE.toAuthMethods()), "wrong");
      SshException e = assertThrows(SshException.class, () -> new ExecBuilder(session, "true").execute());
      assertTrue(e.getMessage().contains("password (failure"), e.getMessage());
    }
  }
}
