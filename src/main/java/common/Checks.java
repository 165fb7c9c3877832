/*
 * Offers a static null check that returns its argument, so it can sit inline in an assignment.
 */
package common;

/**
 * Argument checks.
 */
public final class Checks {
    /**
     * The private constructor keeps the class from being instantiated from outside.
     */
    private Checks() {
    }

    /** Returns value; a null value throws NullPointerException with the message. */
    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
