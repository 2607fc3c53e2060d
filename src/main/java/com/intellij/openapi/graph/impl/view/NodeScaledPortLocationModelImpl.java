/*
 * Exposes NodeScaledPortLocationModel by forwarding each call to a delegee held in a final field.
 * The nested HandlerImpl does the same for the model's GraphML Handler interface through its own,
 * separate delegee. Ports, parameters, realizers, points, events, writers and contexts are
 * unwrapped through GraphBase.unwrap to delegee-side classes before each call. Results are wrapped
 * back to YPoint or PortLocationModelParameter. The parameter type returned by both create methods
 * and by readAttributes is the same one that getLocation and writeAttributes accept.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.geom.YPoint;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.input.DeserializationEvent;
import com.intellij.openapi.graph.io.graphml.input.GraphMLParseContext;
import com.intellij.openapi.graph.io.graphml.output.GraphMLWriteContext;
import com.intellij.openapi.graph.io.graphml.output.SerializationEvent;
import com.intellij.openapi.graph.io.graphml.output.XmlWriter;
import com.intellij.openapi.graph.view.NodePort;
import com.intellij.openapi.graph.view.NodeRealizer;
import com.intellij.openapi.graph.view.NodeScaledPortLocationModel;
import com.intellij.openapi.graph.view.PortLocationModelParameter;

import j.N.w;
import j.Z.Bo;
import j.Z.bl;
import j.Z.j7;
import j.Z.qP;
import j.Z.qf;
import j.n.j.N.F;
import j.n.j.N.a;
import j.n.j.N.g;
import j.n.j.t.d;
import j.n.j.t.j_2;

import org.w3c.dom.NamedNodeMap;

public class NodeScaledPortLocationModelImpl extends GraphBase implements NodeScaledPortLocationModel
{
  private final j7 _delegee;

  public NodeScaledPortLocationModelImpl(final j7 delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }


  /**
   * The policy is a raw byte passed both ways without conversion or range checks.
   */
  public byte getPortLocationPolicy()
  {
    return this._delegee.j();
  }

  public void setPortLocationPolicy(final byte policy)
  {
    this._delegee.j(policy);
  }

  /**
   * Both the port and the parameter are unwrapped before the call, and the resulting point is
   * wrapped back to YPoint.
   */
  public YPoint getLocation(final NodePort port, final PortLocationModelParameter param)
  {
    return (YPoint) GraphBase.wrap(this._delegee.j((bl) GraphBase.unwrap(port, bl.class), (Bo) GraphBase.unwrap(param, Bo.class)), YPoint.class);
  }

  public PortLocationModelParameter createParameter(final NodeRealizer node, final YPoint location)
  {
    // The realizer and the location are unwrapped separately; the delegee's result is wrapped as a
    // PortLocationModelParameter.
    return (PortLocationModelParameter) GraphBase.wrap(this._delegee.j((qP) GraphBase.unwrap(node, qP.class), (w) GraphBase.unwrap(location, w.class)), PortLocationModelParameter.class);
  }

  public PortLocationModelParameter createScaledParameter(final YPoint scaledLocation)
  {
    return (PortLocationModelParameter) GraphBase.wrap(this._delegee.j((w) GraphBase.unwrap(scaledLocation, w.class)), PortLocationModelParameter.class);
  }

  /**
   * Wraps its own delegee independently of the outer model's delegee; none of its methods touch
   * the enclosing class.
   */
  public static class HandlerImpl extends GraphBase implements NodeScaledPortLocationModel.Handler
  {
    private final qf _delegee;

    public HandlerImpl(final qf delegee)
    {
      super(delegee);
      this._delegee = delegee;
    }


    /**
     * The serialization event is unwrapped and forwarded; any Throwable from the delegee
     * propagates.
     */
    public void onHandleSerialization(final SerializationEvent event) throws Throwable
    {
      this._delegee.j((F) GraphBase.unwrap(event, F.class));
    }

    public void writeAttributes(final PortLocationModelParameter ref, final XmlWriter writer, final GraphMLWriteContext ctx) throws Throwable
    {
      // All three arguments are unwrapped to their delegee-side classes before forwarding.
      this._delegee.j((Bo) GraphBase.unwrap(ref, Bo.class), (g) GraphBase.unwrap(writer, g.class), (a) GraphBase.unwrap(ctx, a.class));
    }

    public void onHandleDeserialization(final DeserializationEvent event) throws Throwable
    {
      this._delegee.j((d) GraphBase.unwrap(event, d.class));
    }

    public PortLocationModelParameter readAttributes(final NamedNodeMap attributes, final GraphMLParseContext ctx) throws Throwable
    {
      // The DOM NamedNodeMap is passed through as is, while the parse context is unwrapped; the
      // parsed result is wrapped as a parameter.
      return (PortLocationModelParameter) GraphBase.wrap(this._delegee.j(attributes, (j_2) GraphBase.unwrap(ctx, j_2.class)), PortLocationModelParameter.class);
    }
  }
}
