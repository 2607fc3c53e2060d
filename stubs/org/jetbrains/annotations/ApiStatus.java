// Stand-in for the org.jetbrains.annotations annotation types (annotation types only).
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
