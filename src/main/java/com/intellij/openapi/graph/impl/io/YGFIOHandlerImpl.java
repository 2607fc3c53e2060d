/*
 * Adapts a wrapped handler to YGFIOHandler and lets callers register data handlers by string key.
 * Each DataHandler is unwrapped to Y when added and wrapped again when looked up, and removal
 * takes the same key. The nested DataHandlerImpl does the reverse adaptation, exposing a Y as a
 * DataHandler and forwarding readData and writeData with object streams.
 */
package com.intellij.openapi.graph.impl.io;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.YGFIOHandler;
import com.intellij.openapi.graph.view.Graph2D;

import j.Z.Pu;
import j.n.Y;
import j.n.u;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class YGFIOHandlerImpl extends IOHandlerImpl implements YGFIOHandler
{
  private final u delegee;

  public YGFIOHandlerImpl(final u delegee)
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

  public void write(final Graph2D g, final OutputStream out) throws IOException
  {
    delegee.j(unwrap(g, Pu.class), out);
  }

  public void read(final Graph2D g, final InputStream in) throws IOException
  {
    delegee.j(unwrap(g, Pu.class), in);
  }

  public void addDataHandler(final String key, final DataHandler handler)
  {
    // The key is forwarded as given, so the delegate decides what happens with a duplicate or null
    // key.
    delegee.j(key, unwrap(handler, Y.class));
  }

  public DataHandler getDataHandler(final String key)
  {
    // The delegate's result is passed through wrap on every lookup.
    return wrap(delegee.j_7(key), DataHandler.class);
  }

  public void removeDataHandler(final String key)
  {
    delegee.j_8(key);
  }

  /**
   * Static, so it holds no reference to an enclosing handler and can wrap any Y on its own.
   */
  public static class DataHandlerImpl extends GraphBase implements DataHandler
  {
    private final Y delegee;

    public DataHandlerImpl(final Y delegee)
    {
      super(delegee);
      this.delegee = delegee;
    }

    public void readData(final Graph2D g, final Object owner, final ObjectInputStream oin) throws IOException
    {
      // owner is unwrapped as a plain Object, so values of any type can pass. The object stream
      // goes through unchanged.
      delegee.j(unwrap(g, Pu.class), unwrap(owner, Object.class), oin);
    }

    public void writeData(final Graph2D g, final Object owner, final ObjectOutputStream oout) throws IOException
    {
      delegee.j(unwrap(g, Pu.class), unwrap(owner, Object.class), oout);
    }

  }
}
