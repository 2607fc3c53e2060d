/*
 * Provides two-key map storage on the public API by forwarding put, containsKey and get to a
 * graphlib HashMap2D handle. Both keys and the stored value are unwrapped as Objects on the way
 * in, and get wraps the found value back as an Object. Lookups therefore depend on how the handle
 * compares the unwrapped keys.
 */
package com.intellij.openapi.graph.impl.util;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.util.HashMap2D;

import graphlib.util.HashMap2DHandle;

public class HashMap2DImpl extends GraphBase implements HashMap2D
{
  private final HashMap2DHandle _delegee;

  public HashMap2DImpl( final HashMap2DHandle _delegee )
  {
    super(_delegee);
    this._delegee = _delegee;
  }

  @Override
  public void put( final Object primaryKey, final Object secondaryKey, final Object data )
  {
    _delegee.put(GraphBase.unwrap(primaryKey,java.lang.Object.class),GraphBase.unwrap(secondaryKey,java.lang.Object.class),GraphBase.unwrap(data,java.lang.Object.class));
  }

  @Override
  public boolean containsKey( final Object primaryKey, final Object secondaryKey )
  {
    return _delegee.containsKey(GraphBase.unwrap(primaryKey,java.lang.Object.class),GraphBase.unwrap(secondaryKey,java.lang.Object.class));
  }

  @Override
  public Object get( final Object primaryKey, final Object secondaryKey )
  {
    return GraphBase.wrap(_delegee.get(GraphBase.unwrap(primaryKey,java.lang.Object.class),GraphBase.unwrap(secondaryKey,java.lang.Object.class)),java.lang.Object.class);
  }
}
