/*
 * Moves a MessageReader's callbacks onto the stream's executor. Each call posts a task through
 * StreamState.execute that forwards to the GuardedListener, so the reader's own thread never runs
 * listener code.
 */
package transport;

import java.io.InputStream;

import wire.StreamState;

/**
 * Passes what a MessageReader reports to the target on the executor state's thread.
 */
public final class ThreadedListener {
    private final GuardedListener target;
    private final StreamState executorState;

    public ThreadedListener(GuardedListener target, StreamState executorState) {
        this.target = target;
        this.executorState = executorState;
    }

    public void messageRead(InputStream message) {
        executorState.execute(() -> target.messageRead(message));
    }

    public void deframerClosed() {
        // Tasks are posted in the order the calls arrive, but whether they run in that order
        // depends on the executor.
        executorState.execute(target::deframerClosed);
    }
}
