package resource;

/**
 * Writes a loaded resource to the cache.
 */
public interface ResourceEncoder {
}
