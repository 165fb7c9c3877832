/*
 * A one-method interface for taking QueuedOps. StreamState runs them on its executor, and
 * GuardedListener closes them once the reader has closed.
 */
package transport;

import task.QueuedOp;

/**
 * Runs a stream's queued ops in order.
 */
public interface OpRunner {
    void submit(QueuedOp op);
}
