/*
 * Stateless string concatenation helpers; the methods share nothing and can be called in any
 * order.
 */
package android.support.v4.media;

/** Static helpers: string concatenations and a cast check. */
public final class d {

    /** Takes a value and does nothing with it. */
    public static void z(Object value) {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat(String text, int value) {
        return text + value;
    }

    /**
     * Joins in argument order, so ("a", 1, "b", 2) gives "a1b2".
     */
    public static String concat(String first, int second, String third, int fourth) {
        return first + second + third + fourth;
    }
}
