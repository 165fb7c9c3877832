/*
 * Wraps an action so that it runs at most once, tagged with the object that queued it. An executor
 * calls run(), and close() is the hook for an op that is dropped without running; it is empty
 * here, and CompositeOp overrides it to release held data.
 */
package task;

/**
 * An op queued by owner for the thread that runs a message reader. run() runs the action once;
 * close() drops an op that will not run.
 */
public class QueuedOp implements Runnable {
    public final Object owner;
    private final Runnable action;
    private boolean done;

    /** The trailing int is not used. */
    public QueuedOp(Object owner, Runnable action, int unused) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void run() {
        // done is set before the action runs, so a second run(), even one made from inside the
        // action, does nothing.
        if (!done) {
            done = true;
            action.run();
        }
    }

    /** Releases what the op holds; this one holds nothing. */
    public void close() {
    }
}
