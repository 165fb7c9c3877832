/*
 * Reports the exception on the current thread. With no handler set, getUncaughtExceptionHandler
 * returns the thread's ThreadGroup, so a live thread always has a receiver.
 */
package billing;

/** Hands an exception a coroutine task threw to the running thread's uncaught-exception handler. */
public final class ExceptionHandlers {

    public static void handle(Object context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
