/*
 * Runs submitted Runnables one at a time, in submission order, on a wrapped Executor. Each command
 * is queued inside a Task2 that, once the command finishes or throws, starts the next queued task
 * under the shared lock. active becomes null when the queue runs dry, which lets the next execute
 * start work at once.
 */
package com.zennenix.sdk.core.support;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor implements PendingTaskExecutor {
    public final ArrayDeque<Task2> tasks;
    public final Executor executor;
    public final Object lock;
    public Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
        this.tasks = new ArrayDeque<Task2>();
        this.lock = new Object();
    }

    /**
     * Callers must hold lock; both callers here do.
     */
    public void scheduleNext() {
        Runnable r = this.tasks.poll();
        this.active = r;
        if (r != null) {
            this.executor.execute(this.active);
        }
    }

    @Override
    public boolean hasPendingTasks() {
        Object object = this.lock;
        synchronized (object) {
            // Counts only queued tasks; the running one has already been polled out of the queue.
            return !this.tasks.isEmpty();
        }
    }

    @Override
    public void execute(final Runnable command) {
        Object object = this.lock;
        synchronized (object) {
            this.tasks.add(new Task2(this, command));
            // If a task is already active, the new one waits for that task's finally block to
            // start it.
            if (this.active == null) {
                this.scheduleNext();
            }
            return;
        }
    }

    public static class Task2 implements Runnable {
        public final SerialExecutor owner;
        public final Runnable runnable;

        public Task2(SerialExecutor serialExecutor, Runnable runnable) {
            this.owner = serialExecutor;
            this.runnable = runnable;
        }
        @Override
        public void run() {
            try {
                this.runnable.run();
            } finally {
                Object object = this.owner.lock;
                synchronized (object) {
                    this.owner.scheduleNext();
                }
            }
        }
    }
}
