package app.editor;

/**
 * Makes what is started while a view changes from one renderer to another and stopped after: an
 * adapter for the change of renderer, one for each realizer shown, and a default. What a factory
 * leaves null its parent (if any) is asked for.
 */
abstract class OverlayFactoryBase {
    private final OverlayFactoryBase parent;

    OverlayFactoryBase(final OverlayFactoryBase parent) {
        this.parent = parent;
    }

    abstract Startable createEmptyAdapter(Renderer oldmode, Renderer newmode);

    abstract Startable createPrimaryAdapter(Renderer newmode);

    abstract Startable createSecondaryAdapter(NodeRealizerImplHandle realizer);

    abstract Startable createDefaultAdapter();

    /**
     * The adapter for a change of renderer: the empty one when it stays the same, else the primary
     * one; the default where that is null.
     */
    Startable createAdapter(final Renderer oldmode, final Renderer newmode) {
        // The same renderer, by identity, asks for the empty adapter; a change asks for the
        // primary one.
        Startable adapter = oldmode == newmode ? createEmptyAdapter(oldmode, newmode) : createPrimaryAdapter(newmode);
        if (adapter == null) {
            adapter = createDefaultAdapter();
        }
        // The parent is asked only when this factory's own default is null too; with no parent,
        // null comes back.
        if (adapter == null && parent != null) {
            adapter = parent.createAdapter(oldmode, newmode);
        }
        return adapter;
    }

    Startable createAdapter(final NodeRealizerImplHandle realizer) {
        final Startable adapter = createSecondaryAdapter(realizer);
        // A null secondary adapter falls back to the parent, never to this factory's default.
        return adapter == null && parent != null ? parent.createAdapter(realizer) : adapter;
    }
}
