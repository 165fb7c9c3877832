/*
 * A one-method callback that receives the exception of a task that failed.
 */
package tasks;

/**
 * Told when a task fails.
 */
public interface FailureListener {
    void onError(Exception exception);
}
