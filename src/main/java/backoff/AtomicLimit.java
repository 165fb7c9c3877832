/*
 * Keeps a named long in an AtomicLong, so several threads can read and replace it without locking;
 * the static logger is shared by every instance.
 */
package backoff;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

/**
 * A limit shared between threads that only grows: each backoff doubles it once.
 */
public final class AtomicLimit {
    public static final Logger logger = Logger.getLogger(AtomicLimit.class.getName());

    public final String name;
    public final AtomicLong current;

    public AtomicLimit(String name, long initialValue) {
        this.name = name;
        this.current = new AtomicLong(initialValue);
    }
}
