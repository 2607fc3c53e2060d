/*
 * Wraps a LayoutTask for one cluster node, bound to the runner's layout thread at the given index,
 * so it can run as a Runnable that hands the task and its direction flag back to the runner.
 */
package layout.organic;

/**
 * Runnable that hands a layout task over to the runner.
 */
class DeferredLayoutTask implements Runnable {
	private boolean reverse;
	private LayoutTask task;
	private final ParallelLayoutRunner outer;

	private DeferredLayoutTask(
		ParallelLayoutRunner runner,
		int clusterNode,
		boolean reverse,
		int activeLayoutThreadIdx) {
		this.outer = runner;
		this.reverse = reverse;

		task = new LayoutTask(
			runner,
			ParallelLayoutRunner.layoutThreads(runner)[activeLayoutThreadIdx],
			clusterNode, null);
	}

	public void run() {
		ParallelLayoutRunner.runTask(outer, reverse, task);
	}

	/**
	 * The token is not used; this constructor only delegates.
	 */
	DeferredLayoutTask(
		ParallelLayoutRunner runner,
		int clusterNode,
		boolean reverse,
		int activeLayoutThreadIdx,
		AccessToken token) {
		this(runner, clusterNode, reverse, activeLayoutThreadIdx);
	}
}
