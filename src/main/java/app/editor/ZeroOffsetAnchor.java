/*
 * Captures a realizer's x and y at construction; commitPosition moves the realizer back to that
 * spot and clears its moving state. As a CenterProvider it always reports 0, 0.
 */
package app.editor;

import app.util.CenterProvider;

final class ZeroOffsetAnchor extends NoopListener implements CenterProvider {
    private final double x;
    private final double y;
    private final NodeRealizerImplHandle target;
    private final DragController controller;

    ZeroOffsetAnchor(DragController controller, NodeRealizerImplHandle target) {
        this.controller = controller;
        // The position is captured once here, so later moves of target do not change where
        // commitPosition puts it.
        this.x = target.getX();
        this.y = target.getY();
        this.target = target;
    }

    public double centerX() {
        return 0.0;
    }

    public double centerY() {
        return 0.0;
    }

    public void commitPosition() {
        target.setLocation(x, y);
        target.setMoving(false);
    }
}
