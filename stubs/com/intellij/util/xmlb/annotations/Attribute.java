// Stand-in for the IDE platform's XML binding annotation: a property saved as an attribute, optionally through a converter.
package com.intellij.util.xmlb.annotations;

import com.intellij.util.xmlb.Converter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Attribute {
  String value() default "";

  Class<? extends Converter> converter() default Converter.class;
}
