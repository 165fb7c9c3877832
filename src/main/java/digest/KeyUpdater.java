/*
 * Callback that mixes one option's value into a cache key's MessageDigest.
 */
package digest;

import java.security.MessageDigest;

/**
 * Adds an option's value to the digest of a cache key.
 */
public interface KeyUpdater {

    void update(byte[] keyBytes, Object value, MessageDigest digest);
}
