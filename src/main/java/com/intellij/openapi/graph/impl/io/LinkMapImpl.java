/*
 * Adapts a wrapped delegate to the LinkMap interface. Each call is forwarded after its arguments
 * go through unwrap, and results come back through wrap. The same delegate object is handed to
 * GraphBase and also kept in a field typed to its concrete class.
 */
package com.intellij.openapi.graph.impl.io;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.LinkInfo;
import com.intellij.openapi.graph.io.LinkMap;

import j.n.i;
import j.n.t;

public class LinkMapImpl extends GraphBase implements LinkMap
{
  private final t delegee;

  public LinkMapImpl(final t delegee)
  {
    super(delegee);
    this.delegee = delegee;
  }

  public String getMapName()
  {
    return delegee.j();
  }

  public void setMapName(String mapName)
  {
    delegee.j(mapName);
  }

  public LinkInfo get(final Object o)
  {
    return wrap(delegee.j(unwrap(o, Object.class)), LinkInfo.class);
  }

  public void put(final Object o, final LinkInfo linkInfo)
  {
    // The LinkInfo must unwrap to the delegate's entry type i. The key is passed on as a plain
    // Object.
    delegee.j(unwrap(o, Object.class), unwrap(linkInfo, i.class));
  }

  public void remove(final Object o)
  {
    delegee.j_4(unwrap(o, Object.class));
  }

  public void clear()
  {
    delegee.j_5();
  }
}
