/*
 * A ValueAccessor over a replaceable node realizer. setX and setY move the realizer and keep the
 * other coordinate from its current location. setValue changes which realizer later calls act on;
 * with a null value the setters throw NullPointerException.
 */
package app.editor;

import app.util.ValueAccessor;

final class ValueHolder implements ValueAccessor {
    private NodeRealizerImplHandle value;

    public ValueHolder(NodeRealizerImplHandle value) {
        this.value = value;
    }

    @Override
    public void setX(double x) {
        this.value.setLocation(x, this.value.getY());
    }

    @Override
    public void setY(double y) {
        this.value.setLocation(this.value.getX(), y);
    }

    @Override
    public NodeRealizerImplHandle getValue() {
        return this.value;
    }

    @Override
    public void setValue(NodeRealizerImplHandle value) {
        this.value = value;
    }
}
