/*
 * Sits between ThreadedListener and StreamState. Ops and messages pass through until
 * deframerClosed() sets the closed flag; after that, ops are closed without running, which
 * releases what they hold, and messages are dropped.
 */
package transport;

import java.io.InputStream;

import task.QueuedOp;
import wire.StreamState;

/**
 * Passes ops and messages on to the stream state until the reader has closed; an op queued after
 * that is closed without running.
 */
public final class GuardedListener implements OpRunner {
    private final StreamState state;
    /**
     * The field is volatile, so a close made on one thread is seen by submit calls on another.
     */
    private volatile boolean closed;

    public GuardedListener(StreamState state) {
        this.state = state;
    }

    @Override
    public void submit(QueuedOp op) {
        if (closed) {
            op.close();
            return;
        }
        state.submit(op);
    }

    public void messageRead(InputStream message) {
        if (!closed) {
            state.messageRead(message);
        }
    }

    public void deframerClosed() {
        // The flag is set before the state hears of the close, so nothing more passes through once
        // the state counts the reader as closed.
        closed = true;
        state.deframerClosed();
    }
}
