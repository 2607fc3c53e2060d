package app.editor;

/**
 * A named set of the components edges are routed, painted and edited with; null where not given.
 */
final class RoutingContext {
    final String id;
    NodeHandler nodeHandler;
    EdgeHandler edgeHandler;
    ShapeRenderer shapeRenderer;
    HandleFactory handleFactory;
    EdgeDecorator edgeDecorator;
    PathCalculator pathCalculator;
    EdgeHighlighter edgeHighlighter;
    HitTester hitTester;
    NodeSerializer nodeSerializer;
    BendPainter bendPainter;
    EdgePathRouter edgePathRouter;
    FeedbackPainter feedbackPainter;
    PathConsumer pathConsumer;
    ContextChangeHandler contextChangeHandler;
    EdgeCloner edgeCloner;
    EdgeInitializer edgeInitializer;

    /**
     * The id is fixed at construction; every component starts null and is filled in afterwards by
     * whoever builds the context.
     */
    RoutingContext(final String id) {
        this.id = id;
    }
}
