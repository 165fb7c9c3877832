/*
 * Routes both plain tasks and QueuedOps to one Executor, so their order and thread are whatever
 * that executor provides. Messages read are added to a concurrent queue, and readerClosed is
 * volatile, so other threads can poll both without locking.
 */
package wire;

import java.io.InputStream;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import task.QueuedOp;
import transport.OpRunner;

/**
 * A stream's state: runs the stream's ops and tasks on its executor, keeps the messages read and
 * whether the reader has closed.
 */
public class StreamState implements OpRunner, Executor {
    private final Executor executor;
    public final ConcurrentLinkedQueue messages = new ConcurrentLinkedQueue();
    public volatile boolean readerClosed;

    public StreamState(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }

    @Override
    public void submit(QueuedOp op) {
        // Ops are always run here and never closed; dropping ops is left to GuardedListener.
        executor.execute(op);
    }

    public void messageRead(InputStream message) {
        messages.add(message);
    }

    public void deframerClosed() {
        readerClosed = true;
    }
}
