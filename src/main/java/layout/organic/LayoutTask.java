package layout.organic;

/**
 * One force step of a worker, for the cluster node of the given index.
 */
class LayoutTask implements Runnable {
  private final ParallelLayoutRunner runner;
  private final LayoutWorker worker;
  private final int clusterNode;

  LayoutTask(ParallelLayoutRunner runner, LayoutWorker worker, int clusterNode, Object unused) {
    this.runner = runner;
    this.worker = worker;
    this.clusterNode = clusterNode;
  }

  /**
   * The step runs on whichever thread calls run; the task itself adds no synchronisation.
   */
  public void run() {
    worker.run();
  }
}
