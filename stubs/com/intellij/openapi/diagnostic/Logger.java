// Stand-in for the IDE platform's logger: hands on to java.util.logging.
package com.intellij.openapi.diagnostic;

import java.util.logging.Level;

public final class Logger {
  private final java.util.logging.Logger myLogger;

  private Logger(String category) {
    myLogger = java.util.logging.Logger.getLogger(category);
  }

  public static Logger getInstance(String category) {
    return new Logger(category);
  }

  public static Logger getInstance(Class<?> cl) {
    // The category is the plain class name, unlike the platform, which puts '#' before it.
    return new Logger(cl.getName());
  }

  public void debug(String message) {
    myLogger.fine(message);
  }

  public void info(String message) {
    myLogger.info(message);
  }

  public void warn(String message) {
    myLogger.warning(message);
  }

  public void warn(String message, Throwable t) {
    myLogger.log(Level.WARNING, message, t);
  }

  /**
   * Only logs at SEVERE level, unlike the platform, which also hands errors on to its error
   * reporting.
   */
  public void error(String message, Throwable t) {
    myLogger.log(Level.SEVERE, message, t);
  }

  public void error(Throwable t) {
    myLogger.log(Level.SEVERE, String.valueOf(t), t);
  }

  public boolean isDebugEnabled() {
    return myLogger.isLoggable(Level.FINE);
  }

  public boolean isTraceEnabled() {
    return myLogger.isLoggable(Level.FINER);
  }

  public void trace(String message) {
    myLogger.finer(message);
  }

  public void debug(String message, Throwable t) {
    myLogger.log(Level.FINE, message, t);
  }

  public void info(String message, Throwable t) {
    myLogger.log(Level.INFO, message, t);
  }

  public void info(Throwable t) {
    myLogger.log(Level.INFO, String.valueOf(t), t);
  }

  public void error(String message, Attachment... attachments) {
    StringBuilder text = new StringBuilder(message);
    for (Attachment attachment : attachments) text.append('\n').append(attachment);
    myLogger.severe(text.toString());
  }

  /** The message followed by the details, when debug logging is on. */
  public void debug(String message, Object... details) {
    if (!isDebugEnabled()) return;
    StringBuilder text = new StringBuilder(message);
    for (Object detail : details) text.append(detail);
    myLogger.fine(text.toString());
  }

  public boolean assertTrue(boolean condition) {
    return assertTrue(condition, "Assertion failed");
  }

  public void warn(Throwable t) {
    warn(String.valueOf(t), t);
  }
  /** Logs an error with the details when the condition does not hold; gives the condition back. */
  public boolean assertTrue(boolean condition, Object details) {
    if (!condition) error(String.valueOf(details), new AssertionError(details));
    return condition;
  }
}
