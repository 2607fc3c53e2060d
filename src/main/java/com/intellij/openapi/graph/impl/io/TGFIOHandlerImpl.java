/*
 * Adapts a wrapped graph reader and writer to the TGFIOHandler interface. Label flags, format
 * name, file extension and stream reads and writes are forwarded to the delegate.
 */
package com.intellij.openapi.graph.impl.io;

import com.intellij.openapi.graph.io.TGFIOHandler;
import com.intellij.openapi.graph.view.Graph2D;

import j.Z.Pu;
import j.n.F;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TGFIOHandlerImpl extends IOHandlerImpl implements TGFIOHandler
{
  /**
   * Typed as F so that overloads unique to it are reachable. IOHandlerImpl receives the same
   * object.
   */
  private final F delegee;

  public TGFIOHandlerImpl(final F delegee)
  {
    super(delegee);
    this.delegee = delegee;
  }

  public void setIgnoreNodeLabels(boolean ignore)
  {
    // The node flag and the edge flag go to different delegate methods, j and N.
    delegee.j(ignore);
  }

  public void setIgnoreEdgeLabels(boolean ignore)
  {
    delegee.N(ignore);
  }

  public boolean getAssignNodeLabels()
  {
    return delegee.h();
  }

  public boolean getAssignEdgeLabels()
  {
    return delegee.q();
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
    // Read and write share the delegate name j. The stream type, InputStream or OutputStream,
    // selects the overload, so the parameter types must stay exact.
    delegee.j(unwrap(g, Pu.class), in);
  }

  public void write(final Graph2D g, final OutputStream out) throws IOException
  {
    delegee.j(unwrap(g, Pu.class), out);
  }
}
