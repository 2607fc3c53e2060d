/*
 * Declares section-based output: beginSection, typed addAttribute overloads, endSection and
 * getLevel.
 */
package com.intellij.openapi.graph.io.gml;

import java.io.IOException;

public interface XGMLEncoder extends GMLEncoder
{
  void beginSection(String section) throws IOException;
  /**
   * There are overloads for double, int, Number, boolean, String and Object; Java picks the most
   * specific one at compile time, so an Integer argument goes to the Number overload and not to
   * Object.
   */
  void addAttribute(String name, double value) throws IOException;
  void addAttribute(String name, int value) throws IOException;
  void addAttribute(String name, Number value) throws IOException;
  void addAttribute(String name, boolean value) throws IOException;
  void addAttribute(String name, String value) throws IOException;
  void addAttribute(String name, Object value) throws IOException;
  void endSection() throws IOException;
  int getLevel();
}
