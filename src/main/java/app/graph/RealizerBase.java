package app.graph;

import app.editor.NodeRealizerImplHandle;

import java.awt.Graphics2D;
import java.util.ArrayList;

/**
 * A node realizer made of several realizers of which one, the active one, gives the node its box
 * and draws it (a group node's realizers for the open and for the closed group).
 */
public class RealizerBase extends NodeRealizerImplHandle {
    private final ArrayList children = new ArrayList();
    private NodeRealizerImplHandle active;
    private boolean closed;

    public RealizerBase() {
    }

    /**
     * A copy of the realizer given: of each of its realizers, with the same one active, when it
     * is made of several; else of the realizer itself, as the only one.
     */
    public RealizerBase(final NodeRealizerImplHandle toClone) {
        if (toClone instanceof RealizerBase) {
            final RealizerBase other = (RealizerBase) toClone;
            for (Object r : other.children) {
                addChild(((NodeRealizerImplHandle) r).createCopy());
                // Matched by identity, so the copy just added becomes active. Until then the first
                // copy is active, set there by addChild.
                if (r == other.active) {
                    setActive(getChild(children.size() - 1));
                }
            }
            closed = other.closed;
        } else if (toClone != null) {
            addChild(toClone.createCopy());
        }
    }

    /**
     * Adds a realizer; the first one added becomes the active one.
     */
    public void addChild(final NodeRealizerImplHandle r) {
        children.add(r);
        // Only the first child becomes active by itself; later children need setActive.
        if (active == null) {
            setActive(r);
        }
    }

    public NodeRealizerImplHandle getChild(final int i) {
        return (NodeRealizerImplHandle) children.get(i);
    }

    public NodeRealizerImplHandle getRealizer() {
        return active;
    }

    /**
     * Makes the realizer the active one; the node takes its box.
     */
    public void setActive(final NodeRealizerImplHandle r) {
        active = r;
        // The node takes the new active realizer's current box.
        setSize(r.getWidth(), r.getHeight());
        setLocation(r.getX(), r.getY());
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(final boolean closed) {
        this.closed = closed;
    }

    public NodeRealizerImplHandle createCopy(final NodeRealizerImplHandle ch) {
        // Copies ch, not this. A realizer not made of several comes back wrapped as the only
        // child.
        return new RealizerBase(ch);
    }

    public NodeRealizerImplHandle createCopy() {
        return createCopy(this);
    }

    public void paint(final Graphics2D g, final boolean selected) {
        if (active == null) {
            // Without children the node paints as a plain realizer.
            super.paint(g, selected);
        } else {
            // The active realizer first gets the node's current box, so moves and resizes of the
            // node carry over to it.
            active.setSize(getWidth(), getHeight());
            active.setLocation(getX(), getY());
            active.paint(g, selected);
        }
    }
}
