// Stand-in for the JetBrains annotations library (annotation types only).
package org.jetbrains.annotations;

import java.lang.annotation.*;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface TestOnly {
}
