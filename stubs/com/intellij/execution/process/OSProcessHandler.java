// Stand-in for the IDE platform's process handler: starts the process, hands its output to the listeners line by line
// (a line without its end once no more output waits), and the exit code once all output is read.
package com.intellij.execution.process;

import com.intellij.execution.ExecutionException;
import com.intellij.execution.configurations.GeneralCommandLine;
import com.intellij.openapi.util.Key;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class OSProcessHandler {
  private final Process myProcess;
  private final List<ProcessListener> myListeners = new CopyOnWriteArrayList<>();
  private final CountDownLatch myTerminated = new CountDownLatch(1);

  public OSProcessHandler(GeneralCommandLine commandLine) throws ExecutionException {
    try {
      myProcess = commandLine.createProcess();
    }
    catch (IOException e) {
      throw new ProcessNotCreatedException(e.getMessage(), e);
    }
  }

  public void addProcessListener(ProcessListener listener) {
    myListeners.add(listener);
  }

  public OutputStream getProcessInput() {
    return myProcess.getOutputStream();
  }

  /**
   * Starts only the readers and the exit waiter; unlike the platform's handler, no startNotified
   * notice goes to the listeners first.
   */
  public void startNotify() {
    Thread out = read(myProcess.getInputStream(), ProcessOutputType.STDOUT);
    Thread err = read(myProcess.getErrorStream(), ProcessOutputType.STDERR);
    ProcessIOExecutorService.INSTANCE.execute(() -> {
      try {
        int exitCode = myProcess.waitFor();
        out.join();
        err.join();
        for (ProcessListener listener : myListeners) listener.processTerminated(new ProcessEvent(null, exitCode));
      }
      catch (InterruptedException ignored) {
      }
      finally {
        myTerminated.countDown();
      }
    });
  }

  private Thread read(InputStream stream, Key<?> type) {
    Thread thread = new Thread(() -> {
      try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
        StringBuilder line = new StringBuilder();
        char[] buffer = new char[8192];
        for (int n = reader.read(buffer); n >= 0; n = reader.read(buffer)) {
          for (int i = 0; i < n; i++) {
            line.append(buffer[i]);
            if (buffer[i] == '\n') fire(line, type);
          }
          if (!reader.ready()) fire(line, type);
        }
        fire(line, type);
      }
      catch (IOException ignored) {
      }
    }, "process output");
    thread.start();
    return thread;
  }

  private void fire(StringBuilder text, Key<?> type) {
    if (text.length() == 0) return;
    ProcessEvent event = new ProcessEvent(text.toString(), 0);
    text.setLength(0);
    for (ProcessListener listener : myListeners) listener.onTextAvailable(event, type);
  }

  public boolean waitFor(long timeoutInMilliseconds) {
    try {
      return myTerminated.await(timeoutInMilliseconds, TimeUnit.MILLISECONDS);
    }
    catch (InterruptedException e) {
      return false;
    }
  }

  public boolean waitFor() {
    return waitFor(Long.MAX_VALUE);
  }

  /**
   * Asks the process directly, so a code can come back while output is still being delivered,
   * unlike the platform, which gives null until termination has been reported to the listeners.
   */
  public Integer getExitCode() {
    return myProcess.isAlive() ? null : myProcess.exitValue();
  }

  public void destroyProcess() {
    myProcess.destroy();
  }
}
