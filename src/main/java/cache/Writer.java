package cache;

/**
 * Marks a shared no-op instance of the cache steps.
 */
public interface Writer {
}
