/*
 * When run, forwards the dispatcher's pending shape, if there is one, to its listener's
 * shapeChanged together with the dispatcher's realizer. It then calls complete on the dispatcher
 * whether or not a shape was pending.
 */
package app.editor;

class DeferredNotifyTask implements Runnable {
    private final ShapeChangeDispatcher dispatcher;

    DeferredNotifyTask(ShapeChangeDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void run() {
        if (ShapeChangeDispatcher.getPendingShape(dispatcher) != null)
            ShapeChangeDispatcher.getListener(dispatcher)
                    .shapeChanged(dispatcher.realizer, ShapeChangeDispatcher.getPendingShape(dispatcher));

        dispatcher.complete(dispatcher.realizer);
    }
}
