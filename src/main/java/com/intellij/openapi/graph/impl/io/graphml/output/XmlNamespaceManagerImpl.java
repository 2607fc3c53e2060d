/*
 * Forwards namespace lookups, mapping registration and scope changes to a delegee, passing every
 * string through unchanged. Each pair of operations splits between a j and an N overload: lookup
 * of a prefix uses j and lookup of a namespace uses N, registerLocalMapping uses N and
 * redeclareLocalMapping uses j, and pushScope uses the no-argument j while popScope uses the
 * no-argument N.
 */
package com.intellij.openapi.graph.impl.io.graphml.output;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.output.XmlNamespaceManager;

import j.n.j.N.I;

public class XmlNamespaceManagerImpl extends GraphBase implements XmlNamespaceManager
{
  private final I _delegee;

  public XmlNamespaceManagerImpl(final I delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }

  public String getPrefixOfNamespace(final String _namespace)
  {
    return _delegee.j(_namespace);
  }

  public String getNamespaceOfPrefix(final String _prefix)
  {
    return _delegee.N(_prefix);
  }

  public void registerLocalMapping(final String _prefix, final String _namespace)
  {
    // The prefix goes first and the namespace second, in the same order they were received.
    // redeclareLocalMapping keeps that order too.
    _delegee.N(_prefix, _namespace);
  }

  public void redeclareLocalMapping(final String _prefix, final String _namespace)
  {
    _delegee.j(_prefix, _namespace);
  }

  public void pushScope()
  {
    _delegee.j();
  }

  public void popScope()
  {
    _delegee.N();
  }
}
