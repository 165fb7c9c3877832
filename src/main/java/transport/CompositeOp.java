/*
 * A QueuedOp whose close() runs a release action, so data held by an op that is dropped unrun is
 * still freed. GuardedListener drops ops this way after the reader closes, and run() still runs
 * the action at most once.
 */
package transport;

import task.QueuedOp;

/**
 * A queued op that holds data: closing it without running releases the data.
 */
public final class CompositeOp extends QueuedOp {
    private final Runnable release;

    public CompositeOp(Object owner, Runnable action, Runnable release) {
        super(owner, action, 0);
        this.release = release;
    }

    @Override
    public void close() {
        release.run();
    }
}
