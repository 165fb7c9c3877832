/*
 * Stores only the ViewHook passed in, as a final public field for callers to use.
 */
package cache;

import viewhooks.ViewHook;

/**
 * The pool of digest holders used to hash cache keys; the factory makes each new one.
 */
public final class KeyPool {
    public final ViewHook factory;

    public KeyPool(ViewHook factory) {
        this.factory = factory;
    }
}
