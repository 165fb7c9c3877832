/*
 * Limits how many workers run tasks at once on an underlying Base dispatcher. dispatch queues each
 * task and starts a worker only while runningCount is below parallelism. nextTask hands out the
 * next queued task and, once the queue is empty, releases the caller's slot in the count. Both the
 * count check and the release happen under the queue's lock, so a task added while a worker is
 * stopping is still served.
 */
package coroutines;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Runs tasks on an underlying dispatcher with at most parallelism workers at a time. Each worker
 * (an android.support.v4.media.i) runs queued tasks until the queue is empty.
 */
public final class BoundedDispatcher {
    /** The dispatcher workers run on: it hands each worker to an executor. */
    public static class Base {
        private final Executor executor;

        public Base(Executor executor) {
            this.executor = executor;
        }

        /** Whether a worker that has run a while should go back through dispatch. */
        public boolean needsDispatch(BoundedDispatcher context) {
            // Always true in this base class.
            return true;
        }

        public void dispatch(BoundedDispatcher context, Runnable block) {
            // Runs the block on the executor; blocks are ordered only as far as the executor
            // orders them.
            executor.execute(block);
        }
    }

    /** Counts the running workers in runningCount. */
    public static final AtomicIntegerFieldUpdater runningWorkers = AtomicIntegerFieldUpdater.newUpdater(BoundedDispatcher.class, "runningCount");

    private volatile int runningCount;
    public final Base dispatcher;
    private final int parallelism;
    private final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();

    public BoundedDispatcher(Base dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    /** Queues the task and starts a worker if fewer than parallelism are running. */
    public void dispatch(Runnable task) {
        // The task is queued before the count is checked, so when the limit is reached it simply
        // waits for a running worker to take it.
        queue.add(task);
        synchronized (queue) {
            // The check and the increment share a lock with the decrement in nextTask, so the
            // count never exceeds parallelism; for example, with parallelism 2 and two workers
            // running, this returns.
            if (runningCount >= parallelism) {
                return;
            }
            runningWorkers.incrementAndGet(this);
        }
        // The first task is taken from the head of the queue, which may be older than the task
        // just added. Null means other workers emptied the queue, and nextTask has already
        // released this slot.
        Runnable first = nextTask();
        if (first != null) {
            dispatcher.dispatch(this, new android.support.v4.media.i(12, this, first));
        }
    }

    /** The next queued task; when there is none the calling worker stops and null is returned. */
    public Runnable nextTask() {
        while (true) {
            // poll runs outside the lock; an empty result falls through to the locked re-check
            // below.
            Runnable task = (Runnable) queue.poll();
            if (task != null) {
                return task;
            }
            synchronized (queue) {
                // The decrement and the emptiness check happen under the lock dispatch uses. A
                // racing dispatch therefore either sees the lower count and starts a worker, or
                // its task is found here.
                runningWorkers.decrementAndGet(this);
                if (queue.isEmpty()) {
                    return null;
                }
                // A task came in after the poll while this worker still counted as running.
                runningWorkers.incrementAndGet(this);
            }
        }
    }
}
