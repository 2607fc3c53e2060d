// Stand-in for the org.jetbrains.annotations annotation types (annotation types only).
package org.jetbrains.annotations;

import java.lang.annotation.*;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE, ElementType.TYPE_USE, ElementType.TYPE, ElementType.PACKAGE})
public @interface Nls {
  Capitalization capitalization() default Capitalization.NotSpecified;

  enum Capitalization {
    NotSpecified,
    Title,
    Sentence
  }
}
