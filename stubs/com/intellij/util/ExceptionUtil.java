// Stand-in for the IDE platform's exception helpers: walks the chain of causes.
package com.intellij.util;

public final class ExceptionUtil {
  public static <T extends Throwable> T findCause(Throwable e, Class<T> klass) {
    for (Throwable t = e; t != null; t = t.getCause() == t ? null : t.getCause()) {
      if (klass.isInstance(t)) return klass.cast(t);
    }
    return null;
  }

  public static boolean causedBy(Throwable e, Class<? extends Throwable> klass) {
    return findCause(e, klass) != null;
  }
}
