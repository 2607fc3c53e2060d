// Stand-in for the IDE platform's string helpers.
package com.intellij.openapi.util.text;

public final class StringUtil {
  public static boolean isEmptyOrSpaces(String s) {
    return s == null || s.isBlank();
  }

  public static boolean isEmpty(String s) {
    return s == null || s.isEmpty();
  }

  public static String notNullize(String s) {
    return s == null ? "" : s;
  }

  /** A backslash put before each of the characters given. */
  public static String escapeChars(String s, char... chars) {
    StringBuilder result = new StringBuilder();
    for (char c : s.toCharArray()) {
      if (new String(chars).indexOf(c) >= 0) result.append('\\');
      result.append(c);
    }
    return result.toString();
  }

  /** The parts between the separators, empty ones left out. */
  public static java.util.List<String> split(String s, String separator) {
    java.util.List<String> result = new java.util.ArrayList<>();
    for (String part : s.split(java.util.regex.Pattern.quote(separator))) {
      if (!part.isEmpty()) result.add(part);
    }
    return result;
  }

  public static int parseInt(String s, int defaultValue) {
    try {
      return s == null ? defaultValue : Integer.parseInt(s);
    }
    catch (NumberFormatException e) {
      return defaultValue;
    }
  }

  /** null for null and, when asked, for blank text. */
  public static String nullize(String s, boolean nullizeSpaces) {
    return s == null || s.isEmpty() || nullizeSpaces && s.isBlank() ? null : s;
  }

  /** The first letter in lower case, unless the first two are capitals ("URL" stays). */
  public static String decapitalize(String s) {
    return java.beans.Introspector.decapitalize(s);
  }
}
