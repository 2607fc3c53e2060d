package app.editor;

import app.util.ValueAccessor;

/**
 * Holds a replaceable realizer handle; the coordinate setters act on the current one, so they need
 * a non-null value.
 */
final class ValueHolder implements ValueAccessor {
    private NodeRealizerImplHandle value;

    public ValueHolder(NodeRealizerImplHandle paramD) {
        this.value = paramD;
    }

    @Override
    public void setX(double paramDouble) {
        this.value.setLocation(paramDouble, this.value.getY());
    }

    @Override
    public void setY(double paramDouble) {
        this.value.setLocation(this.value.getX(), paramDouble);
    }

    @Override
    public NodeRealizerImplHandle getValue() {
        return this.value;
    }

    @Override
    public void setValue(NodeRealizerImplHandle paramD) {
        this.value = paramD;
    }
}
