/*
 * Exposes a qt port delegate through the public Port interface. Geometry, painting, offsets and
 * serialization are forwarded, with NodeRealizer arguments unwrapped to qP and returned ports and
 * owners wrapped back into public types. Colour is not handled through qt. It is read and written
 * only when the delegate is a MyPort, so other ports report black and ignore colour changes.
 */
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

public class PortImpl extends GraphBase implements Port
{

    /**
     * The same object given to GraphBase in the constructor, held with its concrete type so calls
     * need no cast.
     */
    private final qt _delegee;

    public PortImpl(final qt delegee)
    {
        super(delegee);
        this._delegee = delegee;
    }


    /**
     * Both factory methods wrap the delegate's result as Port, so callers never handle the qt type
     * directly.
     */
    public Port createCopy() {
        return (Port) GraphBase.wrap( _delegee.N_4(), Port.class);
    }

    public Port createRotatedPort() {
        return (Port) GraphBase.wrap( _delegee.j(), Port.class);
    }

    public EdgeRealizer getOwner() {
        return (EdgeRealizer) GraphBase.wrap( _delegee.j_4(), EdgeRealizer.class);
    }

    public boolean findIntersection(NodeRealizer realizer, double x1, double y1, double x2, double y2, Point2D result) {
        return _delegee.j((qP) GraphBase.unwrap( realizer, qP.class), x1, y1, x2, y2, result);
    }

    public void paint(Graphics2D g, NodeRealizer realizer) {
        _delegee.paint(g, (qP) GraphBase.unwrap( realizer, qP.class));
    }

    public boolean contains(double x, double y) {
        return _delegee.j_6(x, y);
    }

    public void calcUnionRect(Rectangle2D target, NodeRealizer realizer) {
        _delegee.j(target, (qP) GraphBase.unwrap( realizer, qP.class));
    }

    public double getOffsetX() {
        return _delegee.j_8();
    }

    public double getOffsetY() {
        return _delegee.N();
    }

    /**
     * Unlike getOffsetX and getOffsetY, these take a realizer. It is unwrapped to qP and passed to
     * the delegate's j and N overloads, and a double is returned.
     */
    public double getX(NodeRealizer realizer) {
        return _delegee.j((qP) GraphBase.unwrap( realizer, qP.class));
    }

    public double getY(NodeRealizer realizer) {
        return _delegee.N((qP) GraphBase.unwrap( realizer, qP.class));
    }

    public void setOffsetX(double offsetX) {
        _delegee.j(offsetX);
    }

    public void setOffsetY(double offsetY) {
        _delegee.N(offsetY);
    }

    /**
     * Both offsets go to the delegate in one j(double, double) call instead of two separate setter
     * calls.
     */
    public void setOffsets(double offsetX, double offsetY) {
        _delegee.j(offsetX, offsetY);
    }

    /**
     * Stream errors from the delegate propagate unchanged. read can also throw
     * ClassNotFoundException.
     */
    public void write(ObjectOutputStream out) throws IOException {
        _delegee.j(out);
    }

    public void read(ObjectInputStream in) throws IOException, ClassNotFoundException {
        _delegee.j(in);
    }

    public String toString() {
        return _delegee.toString();
    }


    @NotNull
    public Color getColor() {
        // only MyPort instances carry a color; any other port reports black
        Color color = _delegee instanceof MyPort ? ((MyPort) _delegee).getColor() : Color.BLACK;
        return color;
    }

    /**
     * For a delegate that is not a MyPort, this call silently does nothing, so a later getColor
     * still returns black.
     */
    public void setColor(@NotNull Color color) {
        if (_delegee instanceof MyPort) ((MyPort) _delegee).setColor(color);
    }
}
