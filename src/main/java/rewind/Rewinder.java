/*
 * rewindAndGet resets the data and returns it; cleanup ends its use.
 */
package rewind;

/**
 * Gives its data back from the start, so it can be read again.
 */
public interface Rewinder {

    Object rewindAndGet();

    void cleanup();
}
