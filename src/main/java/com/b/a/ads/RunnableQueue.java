/*
 * FIFO queue of prompt runnables in which one runs at a time; the next starts only after
 * onTaskFinished clears the current one.
 */
package com.b.a.ads;

import java.util.ArrayList;

class RunnableQueue {
  ArrayList pending = new ArrayList();
  Runnable current;

  private synchronized void runNext() {
    if (current == null && !pending.isEmpty()) {
      current = (Runnable) pending.remove(0);
      current.run();
    }
  }

  public synchronized void onTaskFinished() {
    current = null;
    runNext();
  }

  public void enqueue(Runnable runnable) {
    pending.add(runnable);
    runNext();
  }
}
