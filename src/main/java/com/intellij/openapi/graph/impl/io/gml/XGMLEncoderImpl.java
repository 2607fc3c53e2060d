/*
 * Forwards each XGMLEncoder call to the delegate held in _delegee, which is also the object handed
 * to the GMLEncoderImpl superclass, so opening and closing sections, writing attributes and
 * reading the level all act on that one delegate.
 */
package com.intellij.openapi.graph.impl.io.gml;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.gml.XGMLEncoder;

import j.n.N.Q;

import java.io.IOException;

public class XGMLEncoderImpl extends GMLEncoderImpl implements XGMLEncoder {
  private final Q _delegee;

  public XGMLEncoderImpl(final Q delegee) {
    super(delegee);
    _delegee = delegee;
  }


  public void beginSection(final String section) throws IOException {
    _delegee.j(section);
  }

  public void addAttribute(final String name, final double value) throws IOException {
    _delegee.j(name,value);
  }

  public void addAttribute(final String name, final int value) throws IOException {
    _delegee.j(name,value);
  }

  public void addAttribute(final String name, final Number value) throws IOException {
    _delegee.j(name, value);
  }

  public void addAttribute(final String name, final boolean value) throws IOException {
    _delegee.j(name,value);
  }

  public void addAttribute(final String name, final String value) throws IOException {
    _delegee.j(name, value);
  }

  public void addAttribute(final String name, final Object value) throws IOException {
    // Only this overload runs its value through GraphBase.unwrap, while the typed overloads pass
    // their values as given; the cast keeps the call bound to the delegate's Object overload
    // instead of a more specific one.
    _delegee.j(name, (Object)GraphBase.unwrap(value, Object.class));
  }

  public void endSection() throws IOException {
    _delegee.N();
  }

  public int getLevel() {
    return _delegee.j_5();
  }
}
