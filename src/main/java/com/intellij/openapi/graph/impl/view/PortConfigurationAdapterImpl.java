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

/**
 * Public PortConfigurationAdapter view over a Zg delegate. Every call is forwarded, and NodePort
 * and LineType arguments are unwrapped to the delegate's own types.
 */
public class PortConfigurationAdapterImpl extends com.intellij.openapi.graph.impl.GraphBase implements PortConfigurationAdapter {
    /**
     * Kept in its own typed field next to the copy held by GraphBase, so calls reach Zg methods
     * without a cast.
     */
    private final Zg _delegee;

    public PortConfigurationAdapterImpl(final Zg delegee) {
        super(delegee);
        this._delegee = delegee;
    }

    public boolean isPortSelectionAware() {
        return _delegee.j();
    }

    public void setPortSelectionAware(boolean arg0) {
        _delegee.j(arg0);
    }

    public boolean contains(NodePort arg0, double arg1, double arg2) {
        // The port must unwrap to bl, otherwise the cast throws ClassCastException; the same rule
        // holds for paint and findIntersection.
        return _delegee.j((bl) com.intellij.openapi.graph.impl.GraphBase.unwrap(arg0, bl.class), arg1, arg2);
    }

    public void paint(NodePort arg0, Graphics2D arg1) {
        _delegee.j((bl) com.intellij.openapi.graph.impl.GraphBase.unwrap(arg0, bl.class), arg1);
    }

    public boolean findIntersection(NodePort arg0, double arg1, double arg2, double arg3, double arg4, Point2D arg5) {
        // The result point is passed through as given, so whatever the delegate writes into it is
        // what the caller sees.
        return _delegee.j((bl) com.intellij.openapi.graph.impl.GraphBase.unwrap(arg0, bl.class), arg1, arg2, arg3, arg4, arg5);
    }

    public Color getFillColor() {
        return _delegee.N();
    }

    public void setFillColor(Color arg0) {
        _delegee.j(arg0);
    }

    public Color getFillColor2() {
        return _delegee.j_4();
    }

    public void setFillColor2(Color arg0) {
        _delegee.N(arg0);
    }

    public Color getLineColor() {
        return _delegee.t();
    }

    public void setLineColor(Color arg0) {
        _delegee.t(arg0);
    }

    public LineType getLineType() {
        // The delegate's line type is wrapped back to the public LineType, and setLineType unwraps
        // it to bt again.
        return (LineType) GraphBase.wrap(_delegee.j_5(), LineType.class);
    }

    public void setLineType(LineType arg0) {
        _delegee.j((bt) GraphBase.unwrap(arg0, bt.class));
    }
}
