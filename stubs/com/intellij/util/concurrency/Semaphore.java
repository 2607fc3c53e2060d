// Stand-in for the IDE platform's counting semaphore that is waited on until it comes back to zero.
package com.intellij.util.concurrency;

public final class Semaphore {
  private int mySemaphore;

  public synchronized void down() {
    mySemaphore++;
  }

  public synchronized void up() {
    if (--mySemaphore <= 0) notifyAll();
  }

  public synchronized boolean waitFor(long msTimeout) {
    long deadline = System.currentTimeMillis() + msTimeout;
    try {
      while (mySemaphore > 0) {
        long left = deadline - System.currentTimeMillis();
        if (left <= 0) return false;
        wait(left);
      }
    }
    catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      return false;
    }
    return true;
  }
}
