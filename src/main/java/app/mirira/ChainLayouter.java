package app.mirira;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives several {@link LayoutStage}s in a strict linear order.
 * Each contained stage gets its successor as core layouter,
 * the last one gets the core layouter of this chain.
 */
public class ChainLayouter extends AbstractLayoutStage {
	
	/**
	 * Order matters: index 0 runs first and each element is wired to the next one before every
	 * call.
	 */
	private List layouts = new ArrayList();
	
	/**
	 * Creates a ChainLayouter that is initially empty.
	 * Use {@link #prepend(LayoutStage)}
	 * and {@link #add(LayoutStage)}
	 * for adding sub-layouters.
	 * @see #ChainLayouter(LayoutStage, LayoutStage)
	 */
	public ChainLayouter() {		
	}
	
	/**
	 * Creates a ChainLayouter that initially contains two sub-layouters.
	 */
	public ChainLayouter(LayoutStage first, LayoutStage second) {
		this();
		layouts.add(first);
		layouts.add(second);		
	}

	/**
	 * Inserts a layout algorithm at the beginning of the chain.
	 * 
	 * @param layouter The algorithm.
	 */
	public void prepend(LayoutStage layouter) {
		layouts.add(0, layouter);
	}

	/**
	 * Returns the list of contained layout stages.
	 * @return List stages
	 */
	public List getLayouts() {
		// Returns the live list, so callers editing it change the chain itself.
		return layouts;
	}
	
	/**
	 * Appends a layout stage to the end of the chain.
	 * 
	 * @param layouter The algorithm.
	 */
	public void add(LayoutStage layouter) {
		layouts.add(layouter);
	}

	/**
	 * Rewires successors on every call, so stages added or prepended since the last run take
	 * effect. An empty chain throws IndexOutOfBoundsException here.
	 */
	public boolean canLayout(GraphModelBase graph) {
		//pass the contained layout stages their successor stage
		for (int i = 0; i < layouts.size() - 1; i++) {
			getLayoutAt(i).setCoreLayouter(getLayoutAt(i + 1));
		}
		//the last stage in the chain leads to the end of the chain!
		getLayoutAt(layouts.size() - 1).setCoreLayouter(getCoreLayouter());
		//ask the first stage
		return getLayoutAt(0).canLayout(graph);
	}

	/**
	 * Repeats the wiring done in canLayout, so doLayout works even if canLayout was never called.
	 */
	public void doLayout(GraphModelBase graph) {
		//pass the contained layout stages their successor stage
		for (int i = 0; i < layouts.size() - 1; i++) {
			getLayoutAt(i).setCoreLayouter(getLayoutAt(i + 1));
		}
		//the last stage in the chain leads to the end of the chain!
		getLayoutAt(layouts.size() - 1).setCoreLayouter(getCoreLayouter());
		//delegate
		getLayoutAt(0).doLayout(graph);
	}
	
	private LayoutStage getLayoutAt(int i) {
		return (LayoutStage) layouts.get(i);		
	}
	
}
