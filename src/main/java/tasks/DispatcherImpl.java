/*
 * Hands each Task straight to the given Executor, so when and on which thread the task runs is up
 * to that executor.
 */
package tasks;

import java.util.concurrent.Executor;

/**
 * Runs each dispatched task on the executor.
 */
public final class DispatcherImpl implements Dispatcher {
    private final Executor executor;

    public DispatcherImpl(Executor executor) {
        this.executor = executor;
    }

    public void dispatch(Task task) {
        executor.execute(task);
    }
}
