package app.mirira;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class to link a sequence of layout stages, ending in a final
 * layout algorithm.
 */
public class SequentialLayouter implements Layouter {
    private List stages = new ArrayList();
	private Layouter finalStage;

    /**
     * Create a new SequentialLayouter with the first stage and layout algorithm to be
     * called as final stage.
     */
    public SequentialLayouter(final LayoutStage first, final Layouter finalStage) {
        this.addFirst(first);
		this.finalStage = finalStage;
    }

    /**
     * Put an additional layout stage in front of the call sequence.
     */
    public void addFirst(final LayoutStage stage) {
        // Inserting at index 0 makes this stage the first one to run, ahead of all earlier stages.
        this.stages.add(0, stage);
    }

    /** Get the list of explicitly inserted stages. */
    public List getStages() {
        return this.stages;
    }

    /**
     * Put an additional layout stage at the end of the call sequence.
     */
    public void addLast(final LayoutStage stage) {
        this.stages.add(stage);
    }

    public boolean canLayout(final GraphModelBase graph) {
        final int flag = GraphModelBase.controlFlag;
        // Links the stages into a chain before each call: stage i gets stage i+1 as its core.
        for (int i = 0; i < this.stages.size() - 1; i++) {
            this.getStage(i).setCoreLayouter(this.getStage(i + 1));
            // A nonzero control flag skips linking the final stage.
            if (flag != 0) {
                // Returns early, leaving the last stage's core unset.
                return this.getStage(0).canLayout(graph);
            }
        }
        // An empty stage list makes the index -1 here and throws; the constructor always adds one
        // stage.
        this.getStage(this.stages.size() - 1).setCoreLayouter(this.finalStage);
        return this.getStage(0).canLayout(graph);
    }

    public void doLayout(final GraphModelBase graph) {
        final int flag = GraphModelBase.controlFlag;
        for (int i = 0; i < this.stages.size() - 1; i++) {
            this.getStage(i).setCoreLayouter(this.getStage(i + 1));
            // A nonzero control flag stops without running the layout.
            if (flag != 0) {
                return;
            }
        }
        // The last explicit stage always delegates to finalStage; the layout then starts at the
        // first stage.
        this.getStage(this.stages.size() - 1).setCoreLayouter(this.finalStage);
        this.getStage(0).doLayout(graph);
    }
    
    private LayoutStage getStage(final int i) {
		return (LayoutStage) this.stages.get(i);
    }

}
