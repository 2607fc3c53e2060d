package layout.organic;

import app.mirira.AbstractLayoutStage;
import app.mirira.GraphModelBase;
import app.mirira.Layouter;
import app.layout.grouping.GroupData;
import app.layout.grouping.GroupLayoutStage;

/**
 * A layout stage that runs its core layouter and then a group layout stage which applies the inner
 * layout algorithm. The inner layout algorithm is provided
 * using {@link #setInnerLayouter(Layouter)}.
 */
public class ChainedLayouter extends AbstractLayoutStage {
	private Layouter innerLayouter;
	private GroupLayoutStage layoutCore;

	/**
	 * Creates a new instance of ChainedLayouter.
	 */
	public ChainedLayouter() {
		// Without an argument the inner layout algorithm defaults to a new DefaultInnerLayouter,
		// so canLayout's inner check passes from the start.
		this(new DefaultInnerLayouter());
	}

	/**
	 * Creates a new instance of ChainedLayouter using the specified inner layout algorithm.
	 */
	public ChainedLayouter(Layouter innerLayouter) {
		// The group layout stage must exist before setInnerLayouter runs, because the inner
		// layouter is stored on it and not in a field of this class.
		layoutCore = new GroupLayoutStage();
		setInnerLayouter(innerLayouter);
	}

	/**
	 * Overwritten to return <code>true</code> if the given <code>graph</code> is not
	 * <code>null</code>, the core layouter is either not set or can layout the given
	 * <code>graph</code>, and the inner layout algorithm is set.
	 * @see #setInnerLayouter(Layouter)
	 */
	public boolean canLayout(GraphModelBase graph) {
		if (graph == null) {
			return false;
		}
		// A missing core layouter does not block the layout; only a missing inner layout algorithm
		// does.
		final Layouter delegate = getCoreLayouter();
		return ((delegate == null) || delegate.canLayout(graph)) && (getInnerLayouter() != null);
	}
	
	/**
	 * Overwritten to invoke the core layouter first and to then run
	 * the group layout stage with the inner layout algorithm.
	 */
	public void doLayout(GraphModelBase graph) {
		// Order matters: the core layouter runs first and the group stage with the inner algorithm
		// then works on its result.
		final Layouter inner = getCoreLayouter();
		if (inner != null) {
			inner.doLayout(graph);
		}
		layoutCore.doLayout(graph);
  }
  
  /**
   * Returns the data map.
   */
  public GroupData getDataMap()
  {
    // The group data lives on the group layout stage, so this reads and writes that stage's
    // setting directly.
    return layoutCore.getGroupData();
  }

  /**
   * Specifies the data map.
   */
  public void setDataMap(final GroupData dataMap)
  {
    layoutCore.setGroupData(dataMap);
  }

	/**
	 * Returns the inner layout algorithm.
	 * The default is a {@link DefaultInnerLayouter}.
	 */
	public Layouter getInnerLayouter() {
		// Returns whatever the group layout stage holds, so a layouter set through the stage
		// itself is seen here too.
		return layoutCore.getLayouter();
	}

	/**
	 * Sets the inner layout algorithm.
	 * @see #getInnerLayouter()
	 */
	public void setInnerLayouter(final Layouter innerLayouter) {
		layoutCore.setLayouter(innerLayouter);
	}

}
