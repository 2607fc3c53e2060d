// Stand-in for the IDE platform's splitting of a command-line string into arguments: blanks separate, quotes group.
package com.intellij.util.execution;

import java.util.ArrayList;
import java.util.List;

public final class ParametersListUtil {
  public static List<String> parse(String parameters, boolean keepQuotes, boolean supportSingleQuotes) {
    List<String> result = new ArrayList<>();
    StringBuilder current = null;
    char quote = 0;
    for (char c : parameters.toCharArray()) {
      // No backslash escapes here, so \" still opens or closes a quote, unlike the platform's
      // parser.
      if (quote != 0 ? c == quote : c == '"' || supportSingleQuotes && c == '\'') {
        quote = quote == 0 ? c : 0;
        if (current == null) current = new StringBuilder();
        if (keepQuotes) current.append(c);
      }
      else if (quote == 0 && Character.isWhitespace(c)) {
        if (current != null) result.add(current.toString());
        current = null;
      }
      else {
        if (current == null) current = new StringBuilder();
        current.append(c);
      }
    }
    if (current != null) result.add(current.toString());
    return result;
  }
}
