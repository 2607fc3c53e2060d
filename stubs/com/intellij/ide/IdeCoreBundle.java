// Stand-in for the IDE platform's core texts: the ones the SSH code asks for.
package com.intellij.ide;

import java.text.MessageFormat;
import java.util.Map;

public final class IdeCoreBundle {
  private static final Map<String, String> TEXTS = Map.of("progress.message.connecting.to", "Connecting to {0}");

  public static String message(String key, Object... params) {
    return MessageFormat.format(TEXTS.getOrDefault(key, key), params);
  }
}
