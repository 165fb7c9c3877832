/*
 * Posts events asynchronously to one handler through an executor, and also offers a static null
 * check that returns its argument.
 */
package core;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * Hands each posted event to the handler on the executor.
 */
public class Dispatcher {
    private final Executor executor;
    private final Consumer handler;

    public Dispatcher(Executor executor, Consumer handler) {
        this.executor = executor;
        this.handler = handler;
    }

    /** Returns value; a null value throws NullPointerException naming it. */
    public static Object checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }

    public void post(Object event) {
        // Returns as soon as the executor accepts the task; whether the handler has already run by
        // then depends on the executor.
        executor.execute(() -> handler.accept(event));
    }
}
