/*
 * A static null check that returns its argument, so it can wrap an expression inline. A null
 * argument throws NullPointerException with a fixed message.
 */
package util;

/**
 * Argument checks.
 */
public final class Checks {
    private Checks() {
    }

    /** Returns arg; a null arg throws NullPointerException. */
    public static Object notNull(Object arg) {
        if (arg == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return arg;
    }
}
