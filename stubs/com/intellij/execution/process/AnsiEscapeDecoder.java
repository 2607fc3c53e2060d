// Stand-in for the IDE platform's ANSI colour decoder: drops the escape sequences, keeps the text's output type.
package com.intellij.execution.process;

import com.intellij.openapi.util.Key;

import java.util.regex.Pattern;

public final class AnsiEscapeDecoder {
  private static final Pattern ESCAPE = Pattern.compile("\u001B\\[[0-9;?]*[ -/]*[@-~]");

  public void escapeText(String text, Key outputType, ColoredTextAcceptor acceptor) {
    String plain = ESCAPE.matcher(text).replaceAll("");
    if (!plain.isEmpty()) acceptor.coloredTextAvailable(plain, outputType);
  }

  public interface ColoredTextAcceptor {
    void coloredTextAvailable(String text, Key attributes);
  }
}
