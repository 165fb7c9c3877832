/*
 * Wraps one MessageDigest, which keeps running state between updates, so one holder serves one
 * hash at a time.
 */
package cache;

import java.security.MessageDigest;

/**
 * Holds one message digest for hashing cache keys.
 */
public final class DigestHolder {
    public final MessageDigest digest;

    public DigestHolder(MessageDigest digest) {
        this.digest = digest;
    }
}
