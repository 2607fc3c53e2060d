package layout.organic;

/**
 * Runs layout tasks on a set of workers, one worker per task slot; a task runs its worker's force
 * step.
 */
class ParallelLayoutRunner {
  private final LayoutWorker[] workers;

  ParallelLayoutRunner(LayoutWorker[] workers) {
    // Keeps the caller's array, not a copy, so later changes to it show here.
    this.workers = workers;
  }

  static LayoutWorker[] layoutThreads(ParallelLayoutRunner runner) {
    return runner.workers;
  }

  /**
   * Runs the task on the calling thread; the order flag does not change a single task.
   */
  static void runTask(ParallelLayoutRunner runner, boolean reverse, LayoutTask task) {
    task.run();
  }
}
