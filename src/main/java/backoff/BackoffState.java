/*
 * Pairs an AtomicLimit with a value read from it; both fields are final, so the snapshot cannot
 * change after it is taken.
 */
package backoff;

/**
 * The value an AtomicLimit had when it was read; backing off doubles it only if it is unchanged.
 */
public final class BackoffState {
    public final AtomicLimit owner;
    public final long value;

    public BackoffState(AtomicLimit owner, long value) {
        this.owner = owner;
        this.value = value;
    }
}
