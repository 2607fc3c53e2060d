/*
 * Presents a Zg delegate through the PortConfigurationAdapter interface and passes the same object
 * to GraphBase through super(delegee). NodePort arguments are unwrapped to bl before each call,
 * line types are converted between LineType and bt, and colours and flags pass through unchanged.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.LineType;
import com.intellij.openapi.graph.view.NodePort;
import com.intellij.openapi.graph.view.PortConfigurationAdapter;

import j.Z.Zg;
import j.Z.bl;
import j.Z.bt;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

public class PortConfigurationAdapterImpl extends com.intellij.openapi.graph.impl.GraphBase implements PortConfigurationAdapter {
    /**
     * A typed reference to the same object handed to the superclass, kept so calls need no cast.
     */
    private final Zg _delegee;

    public PortConfigurationAdapterImpl(final Zg delegee) {
        super(delegee);
        this._delegee = delegee;
    }

    public boolean isPortSelectionAware() {
        return _delegee.j();
    }

    public void setPortSelectionAware(boolean aware) {
        _delegee.j(aware);
    }

    public boolean contains(NodePort port, double x, double y) {
        return _delegee.j((bl) com.intellij.openapi.graph.impl.GraphBase.unwrap(port, bl.class), x, y);
    }

    public void paint(NodePort port, Graphics2D g) {
        _delegee.j((bl) com.intellij.openapi.graph.impl.GraphBase.unwrap(port, bl.class), g);
    }

    /**
     * result is passed on as the caller's own Point2D instance, so anything the delegate writes
     * into it lands in the caller's object. The boolean comes straight from the delegate.
     */
    public boolean findIntersection(NodePort port, double x1, double y1, double x2, double y2, Point2D result) {
        return _delegee.j((bl) com.intellij.openapi.graph.impl.GraphBase.unwrap(port, bl.class), x1, y1, x2, y2, result);
    }

    public Color getFillColor() {
        return _delegee.N();
    }

    public void setFillColor(Color color) {
        _delegee.j(color);
    }

    /**
     * The second fill colour has its own pair, j_4() and N(Color), separate from the first fill
     * colour's N() and j(Color). Swapping these calls would mix up the two colours.
     */
    public Color getFillColor2() {
        return _delegee.j_4();
    }

    public void setFillColor2(Color color) {
        _delegee.N(color);
    }

    public Color getLineColor() {
        return _delegee.t();
    }

    public void setLineColor(Color color) {
        _delegee.t(color);
    }

    /**
     * The line type is wrapped from the delegate's j_5() on read and unwrapped to bt on write, so
     * callers only ever see the public LineType type.
     */
    public LineType getLineType() {
        return (LineType) GraphBase.wrap(_delegee.j_5(), LineType.class);
    }

    public void setLineType(LineType lineType) {
        _delegee.j((bt) GraphBase.unwrap(lineType, bt.class));
    }
}
