package app.layout.stage;

/**
 * A step of a layout run: execute does the work, cleanup takes back what it left in the graph.
 */
public interface LayoutStage2 {
    void execute();

    void cleanup();
}
