// Stand-in for the org.jetbrains.annotations annotation types (annotation types only).
package org.jetbrains.annotations;

import java.lang.annotation.*;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface VisibleForTesting {
}
