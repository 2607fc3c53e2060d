package app.util;

import app.editor.NodeRealizerImplHandle;

/**
 * Holds a node realizer and moves it: the animated value of an edge path animation.
 */
public interface ValueAccessor {
    void setX(double x);

    void setY(double y);

    NodeRealizerImplHandle getValue();

    void setValue(NodeRealizerImplHandle value);
}
