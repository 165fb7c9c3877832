/*
 * Provides two static helpers. One reads the result of a future that has already completed,
 * without giving up on interrupts. The other starts a toString builder named after an object's
 * class.
 */
package common;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Helpers for futures and toString texts.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /**
     * The result of a future that is done, waiting through interrupts; the interrupt is restored
     * afterwards. A failed future throws ExecutionException.
     */
    public static Object awaitDone(Future future) throws ExecutionException {
        // Only completed futures are accepted, so get below returns at once instead of blocking; a
        // pending future throws IllegalStateException.
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    // The interrupt is remembered rather than propagated, and get is retried until
                    // it returns or throws ExecutionException.
                    interrupted = true;
                }
            }
        } finally {
            // This runs on every exit path, including the ExecutionException one, so the caller's
            // interrupt status is never lost.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** A builder for "SimpleClassName{value, value}". */
    public static DescriptionBuilder describe(Object self) {
        // For example, an instance of Setting yields a builder that prints "Setting{...}".
        return new DescriptionBuilder(self.getClass().getSimpleName());
    }
}
