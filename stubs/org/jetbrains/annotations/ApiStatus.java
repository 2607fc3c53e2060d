// Stand-in for the JetBrains annotations library (annotation types only).
package org.jetbrains.annotations;

import java.lang.annotation.*;

public final class ApiStatus {
  private ApiStatus() {
  }

  @Documented
  @Retention(RetentionPolicy.CLASS)
  public @interface Internal {
  }

  @Documented
  @Retention(RetentionPolicy.CLASS)
  public @interface Experimental {
  }
}
