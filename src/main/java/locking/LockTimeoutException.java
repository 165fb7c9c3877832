/*
 * Unchecked exception that carries a message and the underlying cause of the failed lock.
 */
package locking;

/**
 * A lock, such as the database's, could not be had in time.
 */
public final class LockTimeoutException extends RuntimeException {
    public LockTimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
