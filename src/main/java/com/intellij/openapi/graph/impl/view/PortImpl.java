package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.EdgeRealizer;
import com.intellij.openapi.graph.view.NodeRealizer;
import com.intellij.openapi.graph.view.Port;

import j.Z.qP;
import j.Z.qt;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.jetbrains.annotations.NotNull;

/**
 * Port facade over a qt delegate. Realizer arguments are unwrapped to qP before they are
 * forwarded, so callers must pass realizers that wrap a qP.
 */
public class PortImpl extends GraphBase implements Port
{

    /**
     * Typed copy of the delegate passed to GraphBase; the color methods test its runtime class.
     */
    private final qt _delegee;

    public PortImpl(final qt delegee)
    {
        super(delegee);
        this._delegee = delegee;
    }


    public Port createCopy() {
        // Returns a new wrapper around whatever the delegate hands back, not this instance.
        return (Port) GraphBase.wrap( _delegee.N_4(), Port.class);
    }

    public Port createRotatedPort() {
        return (Port) GraphBase.wrap( _delegee.j(), Port.class);
    }

    public EdgeRealizer getOwner() {
        return (EdgeRealizer) GraphBase.wrap( _delegee.j_4(), EdgeRealizer.class);
    }

    public boolean findIntersection(NodeRealizer arg0, double arg1, double arg2, double arg3, double arg4, Point2D arg5) {
        return _delegee.j((qP) GraphBase.unwrap( arg0, qP.class), arg1, arg2, arg3, arg4, arg5);
    }

    public void paint(Graphics2D arg0, NodeRealizer arg1) {
        _delegee.paint(arg0, (qP) GraphBase.unwrap( arg1, qP.class));
    }

    public boolean contains(double arg0, double arg1) {
        return _delegee.j_6(arg0, arg1);
    }

    public void calcUnionRect(Rectangle2D arg0, NodeRealizer arg1) {
        _delegee.j(arg0, (qP) GraphBase.unwrap( arg1, qP.class));
    }

    public double getOffsetX() {
        return _delegee.j_8();
    }

    public double getOffsetY() {
        return _delegee.N();
    }

    public double getX(NodeRealizer arg0) {
        return _delegee.j((qP) GraphBase.unwrap( arg0, qP.class));
    }

    public double getY(NodeRealizer arg0) {
        return _delegee.N((qP) GraphBase.unwrap( arg0, qP.class));
    }

    public void setOffsetX(double arg0) {
        _delegee.j(arg0);
    }

    public void setOffsetY(double arg0) {
        _delegee.N(arg0);
    }

    public void setOffsets(double arg0, double arg1) {
        _delegee.j(arg0, arg1);
    }

    public void write(ObjectOutputStream arg0) throws IOException {
        // Serialization is handed to the delegate; read and write go through its j overloads for
        // the output and input stream.
        _delegee.j(arg0);
    }

    public void read(ObjectInputStream arg0) throws IOException, ClassNotFoundException {
        _delegee.j(arg0);
    }

    public String toString() {
        return _delegee.toString();
    }


    /**
     * Never returns null, because any non-MyPort delegate falls back to Color.BLACK.
     */
    @NotNull
    public Color getColor() {
        // only MyPort instances carry a color; any other port reports black
        Color color = _delegee instanceof MyPort ? ((MyPort) _delegee).getColor() : Color.BLACK;
        return color;
    }

    /**
     * For any other delegate the call does nothing, so getColor keeps returning black no matter
     * what was set.
     */
    public void setColor(@NotNull Color color) {
        if (_delegee instanceof MyPort) ((MyPort) _delegee).setColor(color);
    }
}
