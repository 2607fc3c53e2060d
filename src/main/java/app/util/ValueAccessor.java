package app.util;

import app.editor.NodeRealizerImplHandle;

/**
 * A replaceable realizer whose coordinates can be set.
 */
public interface ValueAccessor {
    void setX(double x);

    void setY(double y);

    NodeRealizerImplHandle getValue();

    void setValue(NodeRealizerImplHandle value);
}
