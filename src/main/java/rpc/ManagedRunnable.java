/*
 * Wraps a Runnable behind a public cancellation flag.
 */
package rpc;

/**
 * A scheduled task that can be cancelled before it starts: run() does nothing once cancelled is set.
 */
public final class ManagedRunnable implements Runnable {
    private final Runnable task;
    public boolean cancelled;

    public ManagedRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        // The flag is checked once on entry, so setting it after the task has begun does not stop
        // the task.
        if (cancelled) {
            return;
        }
        task.run();
    }
}
