package app.editor;

import app.routing.search.Watchdog;

/**
 * Exposes a running task's thread, its cancellation, its error and its Watchdog result.
 */
public interface BackgroundTask {
  /**
   * @return the thread this task is running in.
   */
  public Thread getThread();
  
  /**
   * Cancels this task.
   */
  public void cancel();

  public boolean isCancelled();

  /**
   * @return the throwable that caused this task to finish abnormally. 
   */
  public Throwable getError();

  /**
   * @return the computed value for this task.
   */
  public Watchdog getResult();
}
