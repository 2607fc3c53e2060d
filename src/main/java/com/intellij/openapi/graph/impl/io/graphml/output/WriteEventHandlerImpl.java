/*
 * Registers and unregisters write listeners on a delegee, unwrapping each listener to the
 * delegee's listener type first.
 */
package com.intellij.openapi.graph.impl.io.graphml.output;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.output.WriteEventHandler;
import com.intellij.openapi.graph.io.graphml.output.WriteEventListener;

import j.n.j.N.R;
import j.n.j.N.o;

public class WriteEventHandlerImpl extends GraphBase implements WriteEventHandler
{
  private final o _delegee;

  public WriteEventHandlerImpl(final o delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }

  public void addWriteEventListener(final WriteEventListener _writeEventListener)
  {
    // Adding calls delegee method N.
    _delegee.N((R) GraphBase.unwrap(_writeEventListener, R.class));
  }

  public void removeWriteEventListener(final WriteEventListener _writeEventListener)
  {
    // Removing calls j, with the listener unwrapped through the same R class token as in
    // addWriteEventListener.
    _delegee.j((R) GraphBase.unwrap(_writeEventListener, R.class));
  }
}
