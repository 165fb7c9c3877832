/*
 * Callback pair for a completion: the result on success, the throwable on failure.
 */
package concurrent;

/**
 * Told how a future completed.
 */
public interface FutureListener {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
