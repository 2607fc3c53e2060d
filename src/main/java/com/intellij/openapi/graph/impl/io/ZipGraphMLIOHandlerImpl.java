/*
 * Adapts a wrapped handler to ZipGraphMLIOHandler on top of the GraphML adapter. It overrides the
 * format name, the extension, and stream read and write so that calls reach the delegate as type
 * B.
 */
package com.intellij.openapi.graph.impl.io;

import com.intellij.openapi.graph.io.ZipGraphMLIOHandler;
import com.intellij.openapi.graph.view.Graph2D;

import j.Z.Pu;
import j.n.B;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ZipGraphMLIOHandlerImpl extends GraphMLIOHandlerImpl implements ZipGraphMLIOHandler
{
  /**
   * Held apart from the reference the superclass keeps, so that calls bind to B's own methods
   * rather than to the base delegate type.
   */
  private final B delegee;

  public ZipGraphMLIOHandlerImpl(final B delegee)
  {
    super(delegee);
    this.delegee = delegee;
  }

  public String getFileFormatString()
  {
    return delegee.j_4();
  }

  public String getFileNameExtension()
  {
    return delegee.N_4();
  }

  public void read(final Graph2D g, final InputStream in) throws IOException
  {
    delegee.j(unwrap(g, Pu.class), in);
  }

  public void write(final Graph2D g, final OutputStream out) throws IOException
  {
    delegee.j(unwrap(g, Pu.class), out);
  }

}
