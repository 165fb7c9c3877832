/*
 * Offers a static null check that returns its argument with its own type, so it can be used
 * inline.
 */
package guard;

/**
 * Argument checks.
 */
public final class Guard {

    /**
     * Private, so the class is never instantiated.
     */
    private Guard() {
    }

    /**
     * The value itself; null throws NullPointerException with the argument's name.
     */
    public static <T> T notNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }
}
